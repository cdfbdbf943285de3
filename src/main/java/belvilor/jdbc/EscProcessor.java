/*
 * Rewrites JDBC escape syntax through an RBWParser bound to the connection; replaceEscString
 * stores the parser's '?' count and, on SQLException, keeps its error code before throwing
 * ParseException.
 */
package belvilor.jdbc;

import java.sql.SQLException;

public class EscProcessor
{
	private RBWParser parser;
    public int errorCode = 0;

	public EscProcessor(RBWConnection con) 
	{
 		parser = new RBWParser(con);
  }
	
	public String replaceEscString(String esc) throws ParseException
	{
		String result = "";
		try
		{
        result = parser.parse(esc);
        numberOfPrepareParameters = new Integer( parser.getParamCount());
      }
      catch (SQLException e)
      {
        errorCode = e.getErrorCode();
        throw new ParseException();
      }
  	return result;
	}

    /**
     * Null until replaceEscString first succeeds.
     */
    public Integer numberOfPrepareParameters;
}
