package models;

import exceptions.WrongValueException;

/**
 * Describes a form field key: its name, validation, mandatory flag, default value and last error
 * message.
 */
public interface ComponentKey {

  /**
   * get the componentkey name, responsible for display within forms and naming
   * within Dom
   * 
   * @return the ContextKey real name
   */
  public String getName();

  /**
   * check that the given String value match the ComponentEy. May be able to
   * race {@link WrongValueException} if misbehave
   * 
   * @param valueName
   * @return true if the value match with rules associated with element itself
   *         or correct exception false otherwise exception is thrown
   * @throws WrongValueException
   */
  public boolean isValid(Object valueName) throws WrongValueException;

  /**
   * @return if this is a Mandatory field or not
   */
  public boolean isMandatory();

  /**
   * @return a default value when no value has been given if null, no defailt
   *         value is given if the method return "today", its name is used as
   *         method name (prepared to be called by reflective API)
   */
  public String getDefaultValue();

  /**
   * if the Key is not correct, this method should return the reason
   * 
   * @return reason for a key not to be correct
   */
  public String getErrMessage();

}
