package cyrolor;

/**
 * Tab states; JTabbedPaneStated shows them as green, red, red with the tab disabled, and no icon.
 */
public enum TabStateType {
	CHECKED,UNCHECKED,DISABLED,ELSE;

}
