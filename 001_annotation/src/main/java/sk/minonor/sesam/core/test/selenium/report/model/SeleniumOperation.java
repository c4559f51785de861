/*
 * The operation kinds that command report settings list by constant name; an unknown name parses
 * to null.
 */
package sk.minonor.sesam.core.test.selenium.report.model;

/**
 * The WebDriver operations that a report logs and a screenshot brackets.
 */
public enum SeleniumOperation {
	NAVIGATE_TO,
	NAVIGATE_BACK,
	NAVIGATE_FORWARD,
	FIND_BY,
	CLICK_ON,
	CHANGE_VALUE_OF,
	RUN_SCRIPT
}
