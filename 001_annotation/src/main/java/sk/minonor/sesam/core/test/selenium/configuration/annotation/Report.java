/*
 * An annotation type with no members of its own. Its nested annotation types mark the report
 * sections, and When lists the outcomes a screenshot setting can name.
 */
package sk.minonor.sesam.core.test.selenium.configuration.annotation;

/**
 * The configuration that ReportSettings holds, with one nested type for each of its sections.
 */
public @interface Report {

	@interface ConsoleReport {
	}

	@interface CommandReport {
	}

	@interface HtmlReport {

		@interface IssueTracker {
		}
	}

	@interface Screenshot {

		@interface After {
		}

		@interface Before {
		}

		enum When {
			FAILURE, SUCCESS
		}
	}

	@interface Support {
	}
}
