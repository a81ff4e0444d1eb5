package models;

import exceptions.WrongValueException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * Mixes overridden toString for auto string-field name and validating method so
 * that our enum is as independent of other classes as it could. We have TWO
 * possible names: toString (used by almot classes) and getName.
 */
public enum ContextKey implements Serializable, ComponentKey {
	ACQ_DATE("acq_date"),
	ACQ_HOUR("acq_hour"),
	ALBEDO("albedo"),
	ATM_COMPOSITION("atm_composition", true),
	ATM_MARS_CO2("atm_mars_co2"),
	ATM_MARS_N2("atm_mars_n2"),
	ATM_MARS_AR("atm_mars_ar"),
	ATM_OTHER("atm_other"),
	BODY_UNIT("body_unit"),
	/**
	 * Validator and default method names are resolved by reflection and must match methods
	 * declared in this enum, each taking one Object parameter.
	 */
	CONTENT_DATE("content_date", "isDate", true, "today"),
	CONTENT_HOUR("content_hour", "isOk", true, "hour"),
	DISTANCE("distance", "isInt", true),
	DISTANCE_OBT("distance_obt"),
	DISTANCE_UNIT("distance_unit", true),
	ENERGY_DATA("energy_data"),
	FIBER_UNIT("fiber_unit"),
	GRANULOMETRY("granulometry"),
	GSE_CONTROL("gse_control"),
	LASER_ENERGY("laser_energy"),
	LASER_ENERGY_MEASURE("laser_energy_measure"),
	LASER_FREQUENCY("laser_frequency"),
	LASER_PULSE("laser_pulse"),
	LASER_TEMP("laser_temp"),
	LOCATION("location", "isLocation", true),
	MAST_UNIT("mast_unit"),
	MISC_COMMENTS("misc_comments"),
	OBS_PURPOSE("obs_purpose"),
	OPERATOR_NAME("operator_name"),
	ORIGIN("origin"),
	ORIGIN_OTHER("origin_other"),
	PRESSURE("pressure"),
	PRESSURE_CTRL("pressure_ctrl"),
	ROUGHNESS("roughness"),
	SOH_FILE("soh_file"),
	SOURCE("source", true),
	TARGET_COMPOSITION("target_composition"),	
	TARGET_NAME("target_name", "isFilled", true),
	TARGET_SIZE("target_size", "isSize");

	/**
	 * field name, returned by getName
	 */
	private final String name;

	/**
	 * method name used to validate a value
	 */
	private String validator;
	/**
	 * methodname to be used to create default value when necessary
	 */
	private String defaulter;

	/**
	 * default error message
	 */
	private String errMessage;

	/**
	 * flag for field mandatory or not
	 */
	private Boolean isMandatory = false;

	/**
	 * Keys built without a validator accept any value through isOk.
	 */
	ContextKey(String name) {
		this(name, "isOk");
	}

	ContextKey(String name, String validator) {
		this.name = name;
		this.validator = validator;
	}

	ContextKey(String name, String validator, Boolean isMandatory) {
		this(name, validator);
		this.isMandatory = isMandatory;
	}

	ContextKey(String name, String validator, Boolean isMandatory,
			String defaulter) {
		this(name, validator, isMandatory);
		this.defaulter = defaulter;
	}

	ContextKey(String name, Boolean isMandatory) {
		this(name);
		this.isMandatory = isMandatory;
	}

	public String getName() {
		return (name);
	}

	/**
	 * Handle the containment between Enum validator property and the way the
	 * owner can check success. It intercepts the call to methods with a single
	 * string before executing the function
	 * 
	 * 
	 * it calls {@link Method}.invoke(me, value) with a value object. Intercept
	 * invocation of external methods, use reflection
	 * 
	 * 
	 * @param stringMethod
	 *            the method name to check validity for this field
	 * @param value
	 *            the string parameter
	 * @return the method good/wrong return value
	 */
	public Object string2method(String stringMethod, Object value) {
		// Only methods declared directly on the enum class are found; a name that is absent or has
		// another parameter type is printed as an error and yields null.
		Class me = this.getClass();
		Object methodResult = null;
		try {
			Method myMethod = me.getDeclaredMethod(stringMethod, Object.class);
			methodResult = myMethod.invoke(this, value);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return methodResult;
	}

	/**
	 * check through methods call by reflexion if the value false, an error
	 * message is given at the mean time
	 */
	public boolean isValid(Object value) throws WrongValueException {
		Object myReturn = string2method(validator, value);

		// A validator that cannot be resolved or that throws gives null, which counts as a wrong
		// value.
		if (!Boolean.TRUE.equals(myReturn))
			errMessage = "Wrong value >>" + (String) value
					+ "<< for field " + this.toString();

		return Boolean.TRUE.equals(myReturn);
	}

	/**
	 * whether or not this is a mandatory field
	 * 
	 * @return true if mandatory
	 */
	public boolean isMandatory() {
		return isMandatory;
	}

	/**
	 * if a default value is wanted
	 * 
	 * @return the default value, or null if none
	 */
	public String getDefaultValue() {
		String defaultValue;
		if (defaulter == null)
			defaultValue = null;
		else // we gave the method name
			defaultValue = (String) string2method(defaulter, null);
		return defaultValue;
	}

	/**
	 * get the current error message
	 * 
	 * @return the error message
	 */
	public String getErrMessage() {
		return errMessage;
	}

	/**
	 * the enum constant name
	 */
	public String toString() {
		// The constant name, such as ACQ_DATE, differs from getName, which gives acq_date.
		return this.name();
	}

	/**
	 * rules to be applied for target size
	 * 
	 * @param argvalue
	 *            the string value witch is to be valid
	 */
	private boolean isSize(Object argvalue) {
		return true;
	}

	/**
	 * check if the string given actually exists, is a filled string
	 * 
	 * @param argvalue
	 *            the string to check for
	 * @return true if length > O false otherwise
	 */
	private boolean isFilled(Object argvalue) {
		// A null value throws NullPointerException instead of returning false.
		int length = ((String) argvalue).length();
		if (length > 0)
			return true;
		return false;
	}

	/**
	 * check for a date made of 8 digits
	 * 
	 * @param argvalue
	 * @return true if the string is an 8 characters int
	 */
	private boolean isDate(Object argvalue) {
		String strDate = (String) argvalue;
		int lgthDate = strDate.length();
		// The value must parse as an int and be 8 characters long; "20080808" passes, while
		// "-2008080" passes too, since a sign still parses.
		if ((this.isInt(strDate)) && (lgthDate == 8)) {
			return true;
		}
		return false;
	}
	
	/**
	 * accept any value
	 * 
	 * @param argvalue
	 * @return always true
	 */
	private boolean isOk(Object argvalue) {
		return true;
	}
	
	/**
	 * check that a location has been chosen
	 * 
	 * @param argvalue
	 * @return false if the string contains "choose"
	 */
	private boolean isLocation(Object argvalue) {
		int index = ((String)argvalue).indexOf("choose");
		if (index != -1)
			return false;
		return true;
	}

	/**
	 * guess if the string is an int
	 * 
	 * @param argvalue
	 * @return true if it parses as an int
	 */
	private boolean isInt(Object argvalue) {
		boolean isInt = true;
		try {
			// Values beyond the int range, such as "9999999999", are reported as not integers.
			Integer.parseInt((String) argvalue);
		} catch (NumberFormatException e) {
			isInt = false;
		}
		return isInt;
	}

	/**
	 * String now. Format: yyyyMMdd
	 * 
	 * @param value
	 * @return the current date
	 */
	public String today(Object value) {
		// For example, 8 August 2008 gives "20080808", which passes isDate.
		return String.format("%tY%<tm%<td", new Date());
	}
	/**
	 * String now. Format: HH
	 * 
	 * @param value
	 * @return the current hour
	 */
	public String hour(Object value) {
		// Uses the 24-hour clock with two digits, for example "09".
		return String.format("%tH", new Date());
	}
	
	
}
