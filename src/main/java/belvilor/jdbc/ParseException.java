/*
 * Message-less checked exception that EscProcessor throws when escape parsing fails.
 */
package belvilor.jdbc;

public class ParseException extends Exception {
	
	public ParseException () {
		super();
	}
	
}
