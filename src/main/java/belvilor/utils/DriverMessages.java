package belvilor.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The driver's message table for one locale: the ListResourceBundle JDBCMsgs_<lang>_<COUNTRY> of
 * belvilor.messages, whose entries are {SQLSTATE, severity, message}. A locale without a table of
 * its own, and a code missing from a table, fall back to the en_US table.
 */
public class DriverMessages
{
	private static final String BUNDLE = "belvilor.messages.JDBCMsgs";

	private Locale locale;
	private ResourceBundle table;

	public DriverMessages(String lang, String country)
	{
		locale = new Locale(lang, country);
		try
		{
			table = ResourceBundle.getBundle(BUNDLE, locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
		}
		catch (MissingResourceException e)
		{
			locale = Locale.US;
			table = ResourceBundle.getBundle(BUNDLE, locale);
		}
	}

	private String[] getEntry(int code)
	{
		String key = String.valueOf(code);
		try
		{
			return (String[]) table.getObject(key);
		}
		catch (MissingResourceException e)
		{
			return (String[]) ResourceBundle.getBundle(BUNDLE, Locale.US).getObject(key);
		}
	}

	/**
	 * The message of code, its {n} placeholders filled from args.
	 */
	public String getError(int code, Object[] args)
	{
		return new MessageFormat(getEntry(code)[2], locale).format(args);
	}

	public String getSQLState(int code)
	{
		return getEntry(code)[0];
	}

	/**
	 * "Error", "Fatal" or "Warning".
	 */
	String getSeverity(int code)
	{
		return getEntry(code)[1];
	}
}
