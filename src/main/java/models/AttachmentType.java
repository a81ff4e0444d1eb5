/*
 * Attachment categories; names are parsed by AttachmentData.setType via valueOf.
 */
package models;

public enum AttachmentType {
	SPECTRA, DARK, COMPOSITION, SOH, AUTOFOCUS, WAVECAL, OTHER
}
