/*
 * Stand-in for the MuPDF viewer's alert record (outside code, not rebuilt): what a document asks
 * the reader (title, message, which buttons) and the button the reader pressed.
 */
package com.Obvadex;

public class MuPDFAlert {
	public enum IconType {Error, Warning, Question, Status}
	public enum ButtonGroupType {Ok, OkCancel, YesNo, YesNoCancel}
	public enum ButtonPressed {None, Ok, Cancel, No, Yes}

	public final IconType iconType;
	public final ButtonGroupType buttonGroupType;
	public ButtonPressed buttonPressed = ButtonPressed.None;
	public final String title;
	public final String message;

	MuPDFAlert(IconType iconType, ButtonGroupType buttonGroupType, String title, String message) {
		this.iconType = iconType;
		this.buttonGroupType = buttonGroupType;
		this.title = title;
		this.message = message;
	}
}
