/*
 * JUnit tests for the settings classes built from ConfigurationValue arrays. They cover loading
 * from keys, merging (values set on the receiver win and nulls are filled from the argument), help
 * output layout, and the null handling of unknown enum names. Each test builds its input through
 * config, so the pairs passed there are the whole configuration each settings object sees.
 */
package sk.minonor.sesam.core.test.selenium.configuration.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import sk.minonor.sesam.core.configuration.api.ConfigurationValue;
import sk.minonor.sesam.core.test.selenium.configuration.annotation.Mail.Provider;
import sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings;
import sk.minonor.sesam.core.test.selenium.report.model.SeleniumOperation;

public class SettingsTest {

	/**
	 * Pairs alternating arguments as key, then value. With an odd count, the integer division
	 * drops the last key; e.g. five strings give two entries.
	 */
	private static ConfigurationValue[] config(String... keysAndValues) {
		ConfigurationValue[] result = new ConfigurationValue[keysAndValues.length / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = new ConfigurationValue(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
		}
		return result;
	}

	@Test
	public void loadsSettingsFromConfigurationValues() {
		CredentialsSettings credentials = new CredentialsSettings(config("test.username", "joe", "test.password", "secret"));
		MailSettings mail = new MailSettings(config("mail.host", "mail.local", "mail.provider", "IMAPS"));
		// The command value mixes spacing with an unknown name, to check that parts are trimmed
		// and that the unknown name becomes a null slot, not an error.
		ReportSettings report = new ReportSettings(config("command", "CLICK_ON, NO_SUCH_OPERATION ,FIND_BY", "enabled", "true"));

		assertEquals("joe", credentials.getUsername());
		assertEquals("secret", credentials.getPassword());
		assertEquals("mail.local", mail.getHost());
		assertEquals(Provider.IMAPS, mail.getProvider());
		// The bare "command" key fills the console failure list; the keys given here carry no
		// section prefix.
		assertArrayEquals(new SeleniumOperation[] { SeleniumOperation.CLICK_ON, null, SeleniumOperation.FIND_BY },
				report.getConsole().getOnFailure().getValue());
		assertEquals(Boolean.TRUE, report.getHtml().getSupport().getEnabled());
		// Keys that are not given stay null instead of taking a default.
		assertNull(report.getHtml().getLocale());
		assertNull(report.getScreenshot().getWhen());
	}

	@Test
	public void mergeKeepsValuesSetHereAndFillsNullsFromTheOtherLayer() {
		ReportSettings report = new ReportSettings(config("locale", "sk", "enabled", "false"));
		ReportSettings defaults = new ReportSettings(config("locale", "en", "enabled", "true", "directory", "reports",
				"command", "NAVIGATE_TO", "when", "FAILURE"));
		// The receiver sets only the username, so merge keeps it and takes the password from the
		// argument; the argument's own username is ignored.
		CredentialsSettings credentials = new CredentialsSettings(null, "joe")
				.merge(new CredentialsSettings("secret", "anne"));

		// merge must return the receiver itself, changed in place, since the assertions below read
		// report after the call.
		assertSame(report, report.merge(defaults));

		assertEquals("sk", report.getHtml().getLocale());
		// FALSE survives over the defaults' TRUE: only null counts as unset, and false does not.
		assertEquals(Boolean.FALSE, report.getHtml().getSupport().getEnabled());
		// directory was absent from report, so it comes from the defaults.
		assertEquals("reports", report.getHtml().getSupport().getDirectory());
		assertArrayEquals(new SeleniumOperation[] { SeleniumOperation.NAVIGATE_TO }, report.getConsole().getOnSucess().getValue());
		assertArrayEquals(new Report.Screenshot.When[] { Report.Screenshot.When.FAILURE }, report.getScreenshot().getWhen());
		assertEquals("joe", credentials.getUsername());
		assertEquals("secret", credentials.getPassword());
	}

	@Test
	public void printsHelpWithPrefixedKeysInA50ColumnField() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// An empty configuration still prints keys, because help lists the keys and not the
		// values.
		new ReportSettings(config()).printHelp(new PrintStream(bytes, true));
		String help = bytes.toString();

		// Each line is the full dotted key left-justified in 50 columns, a space, then its
		// description. The first line printed is the console failure command key.
		assertTrue(help.startsWith(String.format("%-50s command for Defines what to log when test fails\n",
				"report.console.command.failure.log.command")));
		assertTrue(help.contains(String.format("%-50s Defines locale for the generated report for HTML report settings\n",
				"report.html.locale")));
		assertTrue(help.contains(String.format("%-50s Output directory for Screenshot reports\n",
				"report.screenshot.support.directory")));
	}

	@Test
	public void unknownOrAbsentMailProviderStaysNullUntilMergeFillsIt() {
		// Enum names match case-sensitively, so "imap" misses IMAP and leaves the provider null
		// instead of failing.
		MailSettings unknown = new MailSettings(config("mail.provider", "imap"));
		MailSettings absent = new MailSettings(config());

		assertNull(unknown.getProvider());
		assertNull(absent.getProvider());
		// Merge fills the null from the argument; the next assertion shows that a provider already
		// set is kept over the argument's.
		assertEquals(Provider.IMAP, unknown.merge(new MailSettings(null, null, null, Provider.IMAP)).getProvider());
		assertEquals(Provider.IMAPS, new MailSettings(config("mail.provider", "IMAPS"))
				.merge(new MailSettings(null, null, null, Provider.IMAP)).getProvider());
	}

	@Test
	public void emptyOperationArrayIsUnsetButNullSlotsAreSet() {
		SeleniumOperation[] defaults = { SeleniumOperation.RUN_SCRIPT };
		// An empty array counts as unset and is replaced by the default array itself, the same
		// reference. An array holding a null slot counts as set and is kept.
		CommandReportSettings empty = new CommandReportSettings(new SeleniumOperation[0]);
		// "run script" contains a space, so it matches no constant and parses to a single null
		// slot.
		CommandReportSettings unmatched = new CommandReportSettings(config("command", "run script"));

		assertSame(defaults, empty.merge(new CommandReportSettings(defaults)).getValue());
		assertArrayEquals(new SeleniumOperation[] { null }, unmatched.merge(new CommandReportSettings(defaults)).getValue());
	}
}
