package sk.minonor.sesam.core.test.selenium.configuration.annotation;

import java.io.PrintStream;

import sk.minonor.sesam.core.configuration.annotation.Settings;
import sk.minonor.sesam.core.configuration.api.ConfigurationValue;
import sk.minonor.sesam.core.configuration.utils.ConfigurationUtils;
import sk.minonor.sesam.core.test.selenium.report.model.SeleniumOperation;

@Settings(configuration = Report.class)
public class ReportSettings {

    @Settings(configuration = Report.ConsoleReport.class)
    public static class ConsoleReportSettings {

        private CommandReportSettings onFailure;
        private CommandReportSettings onSucess;
        private SupportSettings support;

        /**
         * <p>
         * Getter for the field <code>onFailure</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         */
        public CommandReportSettings getOnFailure() {
            return onFailure;
        }

        /**
         * <p>
         * Setter for the field <code>onFailure</code>.
         * </p>
         *
         * @param onFailure
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         */
        public void setOnFailure(CommandReportSettings onFailure) {
            this.onFailure = onFailure;
        }

        /**
         * <p>
         * Getter for the field <code>onSucess</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         */
        public CommandReportSettings getOnSucess() {
            return onSucess;
        }

        /**
         * <p>
         * Setter for the field <code>onSucess</code>.
         * </p>
         *
         * @param onSucess
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         */
        public void setOnSucess(CommandReportSettings onSucess) {
            this.onSucess = onSucess;
        }

        /**
         * <p>
         * Getter for the field <code>support</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public SupportSettings getSupport() {
            return support;
        }

        /**
         * <p>
         * Setter for the field <code>support</code>.
         * </p>
         *
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public void setSupport(SupportSettings support) {
            this.support = support;
        }

        /**
         * Constructs a <code>ConsoleReportSettings</code>.
         *
         * @param configurations
         *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
         */
        public ConsoleReportSettings(
                ConfigurationValue[] configurations) {

            // All three children read unprefixed keys from the same array. onFailure and onSucess
            // therefore start identical, and support reads the same "directory" and "enabled" keys
            // as every other SupportSettings built from this array.
            this.onFailure = new CommandReportSettings(configurations);
            this.onSucess = new CommandReportSettings(configurations);
            this.support = new SupportSettings(configurations);
        }

        /**
         * Constructs a <code>ConsoleReportSettings</code>.
         *
         * @param onFailure
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         * @param onSucess
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public ConsoleReportSettings(
                CommandReportSettings onFailure,
                CommandReportSettings onSucess,
                SupportSettings support) {

            this.onFailure = onFailure;
            this.onSucess = onSucess;
            this.support = support;
        }

        /**
         * Copy constructor
         *
         * @param consoleReportSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ConsoleReportSettings} object.
         */
        public ConsoleReportSettings(ConsoleReportSettings consoleReportSettings) {
            // The copy is shallow: both instances share the same child objects. Merging into a
            // child of one copy also changes the other.
            this.onFailure = consoleReportSettings.getOnFailure();
            this.onSucess = consoleReportSettings.getOnSucess();
            this.support = consoleReportSettings.getSupport();
        }

        /**
         * Merges in place, and this instance takes precedence. A null child is replaced by
         * adjacent's child object itself, while a non-null child is merged recursively. A null
         * adjacent changes nothing. Adjacent's own fields are never written here, and the method
         * returns this so calls can be chained.
         */
        public ConsoleReportSettings merge(ConsoleReportSettings adjacent) {
            if (adjacent == null) {
                return this;
            }

            if (onFailure == null) {
                // Adopts adjacent's object by reference. A later merge into this field therefore
                // also changes the object that adjacent still holds.
                onFailure = adjacent.getOnFailure();
            } else {
                // adjacent.getOnFailure() may be null. The nested merge then returns early and
                // keeps the current values.
                onFailure.merge(adjacent.getOnFailure());
            }

            if (onSucess == null) {
                onSucess = adjacent.getOnSucess();
            } else {
                onSucess.merge(adjacent.getOnSucess());
            }

            if (support == null) {
                support = adjacent.getSupport();
            } else {
                support.merge(adjacent.getSupport());
            }

            return this;
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         */
        public void printHelp(PrintStream out) {
            // Starts with an empty prefix and a null name, so the lines that use name print no "
            // for " suffix.
            printHelp(out, "", null);
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         * @param prefix a {@link java.lang.String} object.
         * @param name a {@link java.lang.String} object.
         */
        public void printHelp(PrintStream out, String prefix, String name) {
            // All three children must be non-null, or this throws NullPointerException. The
            // configurations constructor guarantees that. The field constructor and the setters
            // accept null, and after merge a child is null only if both sides had null. The name
            // argument is not used in this method.
            onFailure.printHelp(out, prefix + "command.failure.log.", "Defines what to log when test fails");
            onSucess.printHelp(out, prefix + "command.success.log.", "Defines what to log when test succeed");
            support.printHelp(out, prefix + "enabled.", "enables/disables HTML report");
        }
    }

    @Settings(configuration = Report.CommandReport.class)
    public static class CommandReportSettings {
        /**
         * Null means unset. When built from configuration, the array may contain null slots for
         * unmatched strings.
         */
        private SeleniumOperation[] value;

        public SeleniumOperation[] getValue() {
            return value;
        }

        public void setValue(SeleniumOperation[] value) {
            this.value = value;
        }

        /**
         * Constructs a <code>CommandReportSettings</code>.
         * 
         * @param configurations
         *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
         */
        public CommandReportSettings(ConfigurationValue[] configurations) {

            // Reads the unprefixed "command" key from the array the caller passed. Both onFailure
            // and onSucess are built from one array, so they start with the same operations.
            String[] _value = ConfigurationUtils.getConfigurationValues(configurations, "command");

            // With no configured value, value stays null rather than becoming an empty array.
            // merge treats both null and zero length as unset.
            if (_value.length > 0) {
                this.value = new SeleniumOperation[_value.length];

                // Each configured string is matched against the enum by toString(), not by name().
                // A string that matches no constant leaves its slot null, so the array always has
                // one slot per configured string and may hold nulls. For example, the strings A,
                // unknown, B give a length-3 array whose middle slot is null. Duplicate strings
                // fill several slots with the same constant.
                for (int i = 0; i < _value.length; i++) {
                    // The scan does not stop at the first match, so if two constants return the
                    // same toString() the one declared later wins.
                    for (SeleniumOperation _enumValue : SeleniumOperation.values()) {
                        if (_enumValue.toString().equals(_value[i])) {
                            this.value[i] = _enumValue;
                        }
                    }
                }
            }
        }

        /**
         * Constructs a <code>CommandReportSettings</code>.
         *
         * @param value
         *            a {@link sk.minonor.sesam.core.test.selenium.report.model.SeleniumOperation} object.
         */
        public CommandReportSettings(SeleniumOperation[] value) {
            this.value = value;
        }

        /**
         * Copy constructor
         *
         * @param commandReportSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         */
        public CommandReportSettings(CommandReportSettings commandReportSettings) {
            this.value = commandReportSettings.getValue();
        }

        public CommandReportSettings merge(CommandReportSettings adjacent) {
            if (adjacent == null) {
                return this;
            }

            // Only a null or zero-length array counts as unset. An array whose slots are all null
            // because no string matched still counts as set and keeps adjacent's value out. When
            // it is replaced, adjacent's array is taken by reference, not copied.
            if (value == null || value.length == 0) {
                value = adjacent.getValue();
            }

            return this;
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         */
        public void printHelp(PrintStream out) {
            printHelp(out, "", null);
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         * @param prefix a {@link java.lang.String} object.
         * @param name a {@link java.lang.String} object.
         */
        public void printHelp(PrintStream out, String prefix, String name) {
            // The key column is left-justified and padded to at least 50 characters; longer keys
            // are not cut. Example: reached from ReportSettings.printHelp(out) for the console
            // failure log, the prefix is "report.console.command.failure.log.", so the key
            // "report.console.command.failure.log.command" is 42 characters. It is followed by 8
            // spaces and then " command for Defines what to log when test fails".
            out.format("%-50s command" + (name != null ? " for " + name : "") + "\n", prefix + "command");
        }
    }

    @Settings(configuration = Report.HtmlReport.class)
    public static class HtmlReportSettings {

        @Settings(configuration = Report.HtmlReport.IssueTracker.class)
        public static class IssueTrackerSettings {

            private String issueLink;
            private String url;

            public String getIssueLink() {
                return issueLink;
            }

            public void setIssueLink(String issueLink) {
                this.issueLink = issueLink;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Constructs a <code>IssueTrackerSettings</code>.
             *
             * @param configurations
             *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
             */
            public IssueTrackerSettings(
                    ConfigurationValue[] configurations) {

                // Both keys are read without a prefix, so any sibling that reads the same keys
                // from this array sees the same values.
                this.issueLink = ConfigurationUtils.getConfigurationValue(configurations, "issue.link");
                this.url = ConfigurationUtils.getConfigurationValue(configurations, "url");
            }

            /**
             * Constructs a <code>IssueTrackerSettings</code>.
             *
             * @param issueLink
             *            a {@link java.lang.String} object.
             * @param url
             *            a {@link java.lang.String} object.
             */
            public IssueTrackerSettings(
                    String issueLink,
                    String url) {

                this.issueLink = issueLink;
                this.url = url;
            }

            /**
             * Copy constructor
             *
             * @param issueTrackerSettings
             *            a {@link IssueTrackerSettings} object.
             */
            public IssueTrackerSettings(IssueTrackerSettings issueTrackerSettings) {
                this.issueLink = issueTrackerSettings.getIssueLink();
                this.url = issueTrackerSettings.getUrl();
            }

            /**
             * Same precedence rules as the other merges. Each string is filled from adjacent only
             * when it is null here.
             */
            public IssueTrackerSettings merge(IssueTrackerSettings adjacent) {
                if (adjacent == null) {
                    return this;
                }

                // Only null counts as unset. Any non-null string already here, including an empty
                // one, keeps adjacent's value out.
                if (issueLink == null) {
                    issueLink = adjacent.getIssueLink();
                }
                if (url == null) {
                    url = adjacent.getUrl();
                }

                return this;
            }

            /**
             * <p>
             * printHelp.
             * </p>
             *
             * @param out
             *            a {@link java.io.PrintStream} object.
             */
            public void printHelp(PrintStream out) {
                printHelp(out, "", null);
            }

            /**
             * <p>
             * printHelp.
             * </p>
             *
             * @param out
             *            a {@link java.io.PrintStream} object.
             * @param prefix
             *            a {@link java.lang.String} object.
             * @param name
             *            a {@link java.lang.String} object.
             */
            public void printHelp(PrintStream out, String prefix, String name) {
                // The key column is padded to 50 characters. From ReportSettings.printHelp(out)
                // the key here is "report.html.issue.tracker.issue.link".
                out.format("%-50s issue link format" + (name != null ? " for " + name : "") + "\n", prefix + "issue.link");
                out.format("%-50s URL" + (name != null ? " for " + name : "") + "\n", prefix + "url");
            }

        }

        private IssueTrackerSettings issueTracker;
        private String locale;
        private CommandReportSettings onFailure;
        private CommandReportSettings onSucess;
        private String suiteTemplatePath;
        private SupportSettings support;
        private String testTemplatePath;

        /**
         * <p>
         * Getter for the field <code>issueTracker</code>.
         * </p>
         *
         * @return a {@link IssueTrackerSettings} object.
         */
        public IssueTrackerSettings getIssueTracker() {
            return issueTracker;
        }

        /**
         * <p>
         * Setter for the field <code>issueTracker</code>.
         * </p>
         *
         * @param issueTracker
         *            a {@link IssueTrackerSettings} object.
         */
        public void setIssueTracker(IssueTrackerSettings issueTracker) {
            this.issueTracker = issueTracker;
        }

        /**
         * <p>
         * Getter for the field <code>locale</code>.
         * </p>
         *
         * @return a {@link java.lang.String} object.
         */
        public String getLocale() {
            return locale;
        }

        /**
         * <p>
         * Setter for the field <code>locale</code>.
         * </p>
         *
         * @param locale
         *            a {@link java.lang.String} object.
         */
        public void setLocale(String locale) {
            this.locale = locale;
        }

        /**
         * <p>
         * Getter for the field <code>onFailure</code>.
         * </p>
         *
         * @return a
         *         {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings}
         *         object.
         */
        public CommandReportSettings getOnFailure() {
            return onFailure;
        }

        /**
         * <p>
         * Setter for the field <code>onFailure</code>.
         * </p>
         *
         * @param onFailure
         *            a
         *            {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings}
         *            object.
         */
        public void setOnFailure(CommandReportSettings onFailure) {
            this.onFailure = onFailure;
        }

        /**
         * <p>
         * Getter for the field <code>onSucess</code>.
         * </p>
         *
         * @return a
         *         {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings}
         *         object.
         */
        public CommandReportSettings getOnSucess() {
            return onSucess;
        }

        /**
         * <p>
         * Setter for the field <code>onSucess</code>.
         * </p>
         *
         * @param onSucess
         *            a
         *            {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings}
         *            object.
         */
        public void setOnSucess(CommandReportSettings onSucess) {
            this.onSucess = onSucess;
        }

        /**
         * <p>
         * Getter for the field <code>suiteTemplatePath</code>.
         * </p>
         *
         * @return a {@link java.lang.String} object.
         */
        public String getSuiteTemplatePath() {
            return suiteTemplatePath;
        }

        /**
         * <p>
         * Setter for the field <code>suiteTemplatePath</code>.
         * </p>
         *
         * @param suiteTemplatePath
         *            a {@link java.lang.String} object.
         */
        public void setSuiteTemplatePath(String suiteTemplatePath) {
            this.suiteTemplatePath = suiteTemplatePath;
        }

        /**
         * <p>
         * Getter for the field <code>support</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public SupportSettings getSupport() {
            return support;
        }

        /**
         * <p>
         * Setter for the field <code>support</code>.
         * </p>
         *
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public void setSupport(SupportSettings support) {
            this.support = support;
        }

        /**
         * <p>
         * Getter for the field <code>testTemplatePath</code>.
         * </p>
         *
         * @return a {@link java.lang.String} object.
         */
        public String getTestTemplatePath() {
            return testTemplatePath;
        }

        /**
         * <p>
         * Setter for the field <code>testTemplatePath</code>.
         * </p>
         *
         * @param testTemplatePath
         *            a {@link java.lang.String} object.
         */
        public void setTestTemplatePath(String testTemplatePath) {
            this.testTemplatePath = testTemplatePath;
        }

        /**
         * Constructs a <code>HtmlReportSettings</code>.
         *
         * @param configurations
         *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
         */
        public HtmlReportSettings(
                ConfigurationValue[] configurations) {

            // Every child and every string field reads unprefixed keys from the same array. The
            // onFailure and onSucess objects are separate instances but start with the same
            // operations.
            this.issueTracker = new IssueTrackerSettings(configurations);
            this.locale = ConfigurationUtils.getConfigurationValue(configurations, "locale");
            this.onFailure = new CommandReportSettings(configurations);
            this.onSucess = new CommandReportSettings(configurations);
            this.suiteTemplatePath = ConfigurationUtils.getConfigurationValue(configurations, "suite.template.path");
            this.support = new SupportSettings(configurations);
            this.testTemplatePath = ConfigurationUtils.getConfigurationValue(configurations, "test.template.path");
        }

        /**
         * Constructs a <code>HtmlReportSettings</code>.
         *
         * @param issueTracker
         *            a
         *            {@link HtmlReportSettings.IssueTrackerSettings}
         *            object.
         * @param locale
         *            a {@link java.lang.String} object.
         * @param onFailure
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         * @param onSucess
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.CommandReportSettings} object.
         * @param suiteTemplatePath
         *            a {@link java.lang.String} object.
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         * @param testTemplatePath
         *            a {@link java.lang.String} object.
         */
        public HtmlReportSettings(
                HtmlReportSettings.IssueTrackerSettings issueTracker,
                String locale,
                CommandReportSettings onFailure,
                CommandReportSettings onSucess,
                String suiteTemplatePath,
                SupportSettings support,
                String testTemplatePath) {

            this.issueTracker = issueTracker;
            this.locale = locale;
            this.onFailure = onFailure;
            this.onSucess = onSucess;
            this.suiteTemplatePath = suiteTemplatePath;
            this.support = support;
            this.testTemplatePath = testTemplatePath;
        }

        /**
         * Copy constructor
         *
         * @param htmlReportSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.HtmlReportSettings} object.
         */
        public HtmlReportSettings(HtmlReportSettings htmlReportSettings) {
            this.issueTracker = htmlReportSettings.getIssueTracker();
            this.locale = htmlReportSettings.getLocale();
            this.onFailure = htmlReportSettings.getOnFailure();
            this.onSucess = htmlReportSettings.getOnSucess();
            this.suiteTemplatePath = htmlReportSettings.getSuiteTemplatePath();
            this.support = htmlReportSettings.getSupport();
            this.testTemplatePath = htmlReportSettings.getTestTemplatePath();
        }

        /**
         * Nested children are merged recursively, or adopted by reference when null here. Plain
         * strings (locale and both template paths) are taken from adjacent only when null here.
         */
        public HtmlReportSettings merge(HtmlReportSettings adjacent) {
            if (adjacent == null) {
                return this;
            }

            if (issueTracker == null) {
                issueTracker = adjacent.getIssueTracker();
            } else {
                issueTracker.merge(adjacent.getIssueTracker());
            }

            if (locale == null) {
                locale = adjacent.getLocale();
            }

            if (onFailure == null) {
                onFailure = adjacent.getOnFailure();
            } else {
                onFailure.merge(adjacent.getOnFailure());
            }

            if (onSucess == null) {
                onSucess = adjacent.getOnSucess();
            } else {
                onSucess.merge(adjacent.getOnSucess());
            }

            if (suiteTemplatePath == null) {
                suiteTemplatePath = adjacent.getSuiteTemplatePath();
            }

            if (support == null) {
                support = adjacent.getSupport();
            } else {
                support.merge(adjacent.getSupport());
            }

            if (testTemplatePath == null) {
                testTemplatePath = adjacent.getTestTemplatePath();
            }

            return this;
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         */
        public void printHelp(PrintStream out) {
            printHelp(out, "", null);
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         * @param prefix a {@link java.lang.String} object.
         * @param name a {@link java.lang.String} object.
         */
        public void printHelp(PrintStream out, String prefix, String name) {
            // issueTracker, onFailure, onSucess and support must all be non-null, or this throws
            // NullPointerException. Unlike the console section, name is appended to the locale and
            // template-path lines printed directly here.
            issueTracker.printHelp(out, prefix + "issue.tracker.", "Settings for issue tracker");
            out.format("%-50s Defines locale for the generated report" + (name != null ? " for " + name : "") + "\n",  prefix + "locale");
            onFailure.printHelp(out, prefix + "command.failure.log.", "Defines what to log when test fails");
            onSucess.printHelp(out, prefix + "command.success.log.", "Defines what to log when test succeed");
            out.format("%-50s Defines path to the used template for suite" + (name != null ? " for " + name : "") + "\n",  prefix + "suite.template.path");
            // Support help is printed under the "enabled." prefix. From
            // ReportSettings.printHelp(out) its keys are "report.html.enabled.directory" and
            // "report.html.enabled.enabled".
            support.printHelp(out, prefix + "enabled.", "enables/disables HTML report");
            out.format("%-50s Defines path to the used template for tests" + (name != null ? " for " + name : "") + "\n",  prefix + "test.template.path");
        }
    }

    @Settings(configuration = Report.Screenshot.class)
    public static class ScreenshotSettings {

        @Settings(configuration = Report.Screenshot.After.class)
        public static class AfterSettings {
            private SeleniumOperation[] value;

            public SeleniumOperation[] getValue() {
                return value;
            }

            public void setValue(SeleniumOperation[] value) {
                this.value = value;
            }

            /**
             * Constructs a <code>AfterSettings</code>.
             *
             * @param configurations
             *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
             */
            public AfterSettings(ConfigurationValue[] configurations) {

                // AfterSettings and BeforeSettings both read the unprefixed "operations" key.
                // Built from one array, before and after therefore start with the same operations.
                // Parsing follows the same rules as CommandReportSettings: unmatched strings leave
                // null slots, and an empty result leaves value null.
                String[] _value = ConfigurationUtils.getConfigurationValues(configurations, "operations");
                if (_value.length > 0) {
                    this.value = new SeleniumOperation[_value.length];

                    for (int i = 0; i < _value.length; i++) {
                        for (SeleniumOperation _enumValue : SeleniumOperation.values()) {
                            if (_enumValue.toString().equals(_value[i])) {
                                this.value[i] = _enumValue;
                            }
                        }
                    }
                }
            }

            /**
             * Constructs a <code>AfterSettings</code>.
             *
             * @param value
             *            a {@link sk.minonor.sesam.core.test.selenium.report.model.SeleniumOperation} object.
             */
            public AfterSettings(SeleniumOperation[] value) {
                this.value = value;
            }

            /**
             * Copy constructor
             *
             * @param afterSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.AfterSettings} object.
             */
            public AfterSettings(AfterSettings afterSettings) {
                this.value = afterSettings.getValue();
            }

            public AfterSettings merge(AfterSettings adjacent) {
                if (adjacent == null) {
                    return this;
                }

                // Null or zero length counts as unset. An array with only null slots still counts
                // as set. Adjacent's array is taken by reference.
                if (value == null || value.length == 0) {
                    value = adjacent.getValue();
                }

                return this;
            }

            /**
             * <p>printHelp.</p>
             *
             * @param out a {@link java.io.PrintStream} object.
             */
            public void printHelp(PrintStream out) {
                printHelp(out, "", null);
            }

            /**
             * <p>printHelp.</p>
             *
             * @param out a {@link java.io.PrintStream} object.
             * @param prefix a {@link java.lang.String} object.
             * @param name a {@link java.lang.String} object.
             */
            public void printHelp(PrintStream out, String prefix, String name) {
                out.format("%-50s operations" + (name != null ? " for " + name : "") + "\n",  prefix + "operations");
            }

        }

        @Settings(configuration = Report.Screenshot.Before.class)
        public static class BeforeSettings {
            private SeleniumOperation[] value;

            public SeleniumOperation[] getValue() {
                return value;
            }

            public void setValue(SeleniumOperation[] value) {
                this.value = value;
            }

            /**
             * Constructs a <code>BeforeSettings</code>.
             *
             * @param configurations
             *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
             */
            public BeforeSettings(ConfigurationValue[] configurations) {

                // Same key and parsing rules as AfterSettings, so both start with identical
                // contents when built from one array.
                String[] _value = ConfigurationUtils.getConfigurationValues(configurations, "operations");
                if (_value.length > 0) {
                    this.value = new SeleniumOperation[_value.length];

                    for (int i = 0; i < _value.length; i++) {
                        for (SeleniumOperation _enumValue : SeleniumOperation.values()) {
                            if (_enumValue.toString().equals(_value[i])) {
                                this.value[i] = _enumValue;
                            }
                        }
                    }
                }
            }

            /**
             * Constructs a <code>BeforeSettings</code>.
             *
             * @param value
             *            a {@link sk.minonor.sesam.core.test.selenium.report.model.SeleniumOperation} object.
             */
            public BeforeSettings(SeleniumOperation[] value) {
                this.value = value;
            }

            /**
             * Copy constructor
             *
             * @param beforeSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.BeforeSettings} object.
             */
            public BeforeSettings(BeforeSettings beforeSettings) {
                this.value = beforeSettings.getValue();
            }

            public BeforeSettings merge(BeforeSettings adjacent) {
                if (adjacent == null) {
                    return this;
                }

                // Same rule as AfterSettings.merge: null or zero length is unset, and the
                // replacement is shared, not copied.
                if (value == null || value.length == 0) {
                    value = adjacent.getValue();
                }

                return this;
            }

            /**
             * <p>printHelp.</p>
             *
             * @param out a {@link java.io.PrintStream} object.
             */
            public void printHelp(PrintStream out) {
                printHelp(out, "", null);
            }

            /**
             * <p>printHelp.</p>
             *
             * @param out a {@link java.io.PrintStream} object.
             * @param prefix a {@link java.lang.String} object.
             * @param name a {@link java.lang.String} object.
             */
            public void printHelp(PrintStream out, String prefix, String name) {
                out.format("%-50s operations" + (name != null ? " for " + name : "") + "\n",  prefix + "operations");
            }
        }

        private AfterSettings after;
        private BeforeSettings before;
        private SupportSettings support;
        /**
         * Null means unset. Built from configuration, it may hold null slots for strings that
         * match no When constant.
         */
        private Report.Screenshot.When[] when;

        /**
         * <p>
         * Getter for the field <code>after</code>.
         * </p>
         *
         * @return a
         *         {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.AfterSettings}
         *         object.
         */
        public AfterSettings getAfter() {
            return after;
        }

        /**
         * <p>
         * Setter for the field <code>after</code>.
         * </p>
         *
         * @param after
         *            a
         *            {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.AfterSettings}
         *            object.
         */
        public void setAfter(AfterSettings after) {
            this.after = after;
        }

        /**
         * <p>
         * Getter for the field <code>before</code>.
         * </p>
         *
         * @return a
         *         {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.BeforeSettings}
         *         object.
         */
        public BeforeSettings getBefore() {
            return before;
        }

        /**
         * <p>
         * Setter for the field <code>before</code>.
         * </p>
         *
         * @param before
         *            a
         *            {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings.BeforeSettings}
         *            object.
         */
        public void setBefore(BeforeSettings before) {
            this.before = before;
        }

        /**
         * <p>
         * Getter for the field <code>support</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public SupportSettings getSupport() {
            return support;
        }

        /**
         * <p>
         * Setter for the field <code>support</code>.
         * </p>
         *
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public void setSupport(SupportSettings support) {
            this.support = support;
        }

        /**
         * <p>
         * Getter for the field <code>when</code>.
         * </p>
         *
         * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.Report.Screenshot.When} object.
         */
        public Report.Screenshot.When[] getWhen() {
            return when;
        }

        /**
         * <p>
         * Setter for the field <code>when</code>.
         * </p>
         *
         * @param when
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.Report.Screenshot.When} object.
         */
        public void setWhen(Report.Screenshot.When[] when) {
            this.when = when;
        }

        /**
         * Constructs a <code>ScreenshotSettings</code>.
         *
         * @param configurations
         *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
         */
        public ScreenshotSettings(ConfigurationValue[] configurations) {

            // All children read from the same array with unprefixed keys.
            this.after = new AfterSettings(configurations);
            this.before = new BeforeSettings(configurations);
            this.support = new SupportSettings(configurations);

            // Same parsing rules as the operation arrays: toString() matching, one slot per
            // configured string, null for unmatched strings. With nothing configured, when stays
            // null.
            String[] _value = ConfigurationUtils.getConfigurationValues(configurations, "when");
            if (_value.length > 0) {
                this.when = new Report.Screenshot.When[_value.length];

                for (int i = 0; i < _value.length; i++) {
                    for (Report.Screenshot.When _enumValue : Report.Screenshot.When.values()) {
                        if (_enumValue.toString().equals(_value[i])) {
                            this.when[i] = _enumValue;
                        }
                    }
                }
            }
        }

        /**
         * Constructs a <code>ScreenshotSettings</code>.
         *
         * @param after
         *            a
         *            {@link ScreenshotSettings.AfterSettings}
         *            object.
         * @param before
         *            a
         *            {@link ScreenshotSettings.BeforeSettings}
         *            object.
         * @param support
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         * @param when
         *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.Report.Screenshot.When} object.
         */
        public ScreenshotSettings(
                ScreenshotSettings.AfterSettings after,
                ScreenshotSettings.BeforeSettings before,
                SupportSettings support,
                Report.Screenshot.When[] when) {

            this.after = after;
            this.before = before;
            this.support = support;
            this.when = when;
        }

        /**
         * Copy constructor
         *
         * @param screenshotSettings a {@link ScreenshotSettings} object.
         */
        public ScreenshotSettings(ScreenshotSettings screenshotSettings) {
            this.after = screenshotSettings.getAfter();
            this.before = screenshotSettings.getBefore();
            this.support = screenshotSettings.getSupport();
            this.when = screenshotSettings.getWhen();
        }

        /**
         * Children are merged recursively or adopted by reference when null here. The when array
         * is replaced only when null or empty.
         */
        public ScreenshotSettings merge(ScreenshotSettings adjacent) {
            if (adjacent == null) {
                return this;
            }

            if (after == null) {
                after = adjacent.getAfter();
            } else {
                after.merge(adjacent.getAfter());
            }

            if (before == null) {
                before = adjacent.getBefore();
            } else {
                before.merge(adjacent.getBefore());
            }

            if (support == null) {
                support = adjacent.getSupport();
            } else {
                support.merge(adjacent.getSupport());
            }

            // A when array with only null slots still counts as set. Adjacent's array is shared,
            // not copied.
            if (when == null || when.length == 0) {
                when = adjacent.getWhen();
            }

            return this;
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         */
        public void printHelp(PrintStream out) {
            printHelp(out, "", null);
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         * @param prefix a {@link java.lang.String} object.
         * @param name a {@link java.lang.String} object.
         */
        public void printHelp(PrintStream out, String prefix, String name) {
            // after, before and support must be non-null, or this throws NullPointerException.
            // From ReportSettings.printHelp(out) the first key is
            // "report.screenshot.after.operations".
            after.printHelp(out, prefix + "after.",  "after specified");
            before.printHelp(out, prefix + "before.", "before specified");
            // This section prints support under "support.", while the console and HTML sections
            // use "enabled.". The keys here are therefore "report.screenshot.support.directory"
            // and "report.screenshot.support.enabled".
            support.printHelp(out, prefix + "support.", "Screenshot reports");
            // name is appended only when non-null. From ReportSettings.printHelp(out) it is
            // "Defines that screenshot is taken".
            out.format("%-50s on " + (name != null ? " for " + name : "") + "\n",  prefix + "when");
        }
    }

    @Settings(configuration = Report.Support.class)
    public static class SupportSettings {
        private String directory;
        /**
         * A Boolean rather than a boolean, so null can mean unset. In merge, a configured false
         * here wins over adjacent's true.
         */
        private Boolean enabled;

        /**
         * <p>
         * Getter for the field <code>directory</code>.
         * </p>
         *
         * @return a {@link java.lang.String} object.
         */
        public String getDirectory() {
            return directory;
        }

        /**
         * <p>
         * Setter for the field <code>directory</code>.
         * </p>
         *
         * @param directory
         *            a {@link java.lang.String} object.
         */
        public void setDirectory(String directory) {
            this.directory = directory;
        }

        /**
         * <p>
         * Getter for the field <code>enabled</code>.
         * </p>
         *
         * @return a {@link java.lang.Boolean} object.
         */
        public Boolean getEnabled() {
            return enabled;
        }

        /**
         * <p>
         * Setter for the field <code>enabled</code>.
         * </p>
         *
         * @param enabled
         *            a {@link java.lang.Boolean} object.
         */
        public void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Constructs a <code>SupportSettings</code>.
         *
         * @param configurations
         *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
         */
        public SupportSettings(
                ConfigurationValue[] configurations) {

            this.directory = ConfigurationUtils.getConfigurationValue(configurations, "directory");
            this.enabled = ConfigurationUtils.getConfigurationBoolean(configurations, "enabled");
        }

        /**
         * Constructs a <code>SupportSettings</code>.
         *
         * @param directory
         *            a {@link java.lang.String} object.
         * @param enabled
         *            a {@link java.lang.Boolean} object.
         */
        public SupportSettings(
                String directory,
                Boolean enabled) {

            this.directory = directory;
            this.enabled = enabled;
        }

        /**
         * Copy constructor
         *
         * @param supportSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.SupportSettings} object.
         */
        public SupportSettings(SupportSettings supportSettings) {
            this.directory = supportSettings.getDirectory();
            this.enabled = supportSettings.getEnabled();
        }

        /**
         * Each field is taken from adjacent only when it is null here. The method returns this,
         * and a null adjacent changes nothing.
         */
        public SupportSettings merge(SupportSettings adjacent) {
            if (adjacent == null) {
                return this;
            }

            if (directory == null) {
                directory = adjacent.getDirectory();
            }
            if (enabled == null) {
                enabled = adjacent.getEnabled();
            }

            return this;
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         */
        public void printHelp(PrintStream out) {
            printHelp(out, "", null);
        }

        /**
         * <p>printHelp.</p>
         *
         * @param out a {@link java.io.PrintStream} object.
         * @param prefix a {@link java.lang.String} object.
         * @param name a {@link java.lang.String} object.
         */
        public void printHelp(PrintStream out, String prefix, String name) {
            // The key column is padded to 50 characters. The prefix depends on the caller: it ends
            // in "enabled." from the console and HTML sections and in "support." from the
            // screenshot section.
            out.format("%-50s Output directory" + (name != null ? " for " + name : "") + "\n",  prefix + "directory");
            out.format("%-50s Enables/disables support" + (name != null ? " for " + name : "") + "\n",  prefix + "enabled");
        }
    }

    private ConsoleReportSettings console;
    private HtmlReportSettings html;
    private ScreenshotSettings screenshot;

    /**
     * <p>
     * Getter for the field <code>console</code>.
     * </p>
     *
     * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ConsoleReportSettings} object.
     */
    public ConsoleReportSettings getConsole() {
        return console;
    }

    /**
     * <p>
     * Setter for the field <code>console</code>.
     * </p>
     *
     * @param console
     *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ConsoleReportSettings} object.
     */
    public void setConsole(ConsoleReportSettings console) {
        this.console = console;
    }

    /**
     * <p>
     * Getter for the field <code>html</code>.
     * </p>
     *
     * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.HtmlReportSettings} object.
     */
    public HtmlReportSettings getHtml() {
        return html;
    }

    /**
     * <p>
     * Setter for the field <code>html</code>.
     * </p>
     *
     * @param html
     *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.HtmlReportSettings} object.
     */
    public void setHtml(HtmlReportSettings html) {
        this.html = html;
    }

    /**
     * <p>
     * Getter for the field <code>screenshot</code>.
     * </p>
     *
     * @return a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings} object.
     */
    public ScreenshotSettings getScreenshot() {
        return screenshot;
    }

    /**
     * <p>
     * Setter for the field <code>screenshot</code>.
     * </p>
     *
     * @param screenshot
     *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings} object.
     */
    public void setScreenshot(ScreenshotSettings screenshot) {
        this.screenshot = screenshot;
    }

    /**
     * Constructs a <code>ReportSettings</code>.
     *
     * @param configurations
     *            a {@link sk.minonor.sesam.core.configuration.api.ConfigurationValue} object.
     */
    public ReportSettings(
            ConfigurationValue[] configurations) {

        // Each section is built from the full array. After this constructor, every section and
        // every nested settings object is non-null, though leaf values may still be null. The
        // printHelp methods rely on that.
        this.console = new ConsoleReportSettings(configurations);
        this.html = new HtmlReportSettings(configurations);
        this.screenshot = new ScreenshotSettings(configurations);
    }

    /**
     * Constructs a <code>ReportSettings</code>.
     *
     * @param console
     *            a
     *            {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ConsoleReportSettings}
     *            object.
     * @param html
     *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.HtmlReportSettings} object.
     * @param screenshot
     *            a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings.ScreenshotSettings} object.
     */
    public ReportSettings(
            ConsoleReportSettings console,
            HtmlReportSettings html,
            ScreenshotSettings screenshot) {

        this.console = console;
        this.html = html;
        this.screenshot = screenshot;
    }

    /**
     * Copy constructor
     *
     * @param reportSettings a {@link sk.minonor.sesam.core.test.selenium.configuration.annotation.ReportSettings} object.
     */
    public ReportSettings(ReportSettings reportSettings) {
        // The copy is shallow: sections are shared with the source, so merging into a section of
        // either instance affects both.
        this.console = reportSettings.getConsole();
        this.html = reportSettings.getHtml();
        this.screenshot = reportSettings.getScreenshot();
    }

    /**
     * Top-level merge, with this instance taking precedence. Null sections are adopted from
     * adjacent by reference, and non-null sections are merged recursively down to the leaves.
     */
    public ReportSettings merge(ReportSettings adjacent) {
        if (adjacent == null) {
            return this;
        }

        if (console == null) {
            console = adjacent.getConsole();
        } else {
            console.merge(adjacent.getConsole());
        }

        if (html == null) {
            html = adjacent.getHtml();
        } else {
            html.merge(adjacent.getHtml());
        }

        if (screenshot == null) {
            screenshot = adjacent.getScreenshot();
        } else {
            screenshot.merge(adjacent.getScreenshot());
        }

        return this;
    }

    /**
     * <p>printHelp.</p>
     *
     * @param out a {@link java.io.PrintStream} object.
     */
    public void printHelp(PrintStream out) {
        printHelp(out, "", null);
    }

    /**
     * <p>printHelp.</p>
     *
     * @param out a {@link java.io.PrintStream} object.
     * @param prefix a {@link java.lang.String} object.
     * @param name a {@link java.lang.String} object.
     */
    public void printHelp(PrintStream out, String prefix, String name) {
        // All three sections must be non-null. The string passed as the last argument reaches each
        // section as its name. The console section ignores it, while the HTML and screenshot
        // sections append it to lines they print directly.
        console.printHelp(out, prefix + "report.console.", "Console report settings");
        html.printHelp(out, prefix + "report.html.", "HTML report settings");
        screenshot.printHelp(out, prefix + "report.screenshot.", "Defines that screenshot is taken");
    }
}
