package belvilor.jdbc;

import java.sql.SQLException;
import java.util.Vector;
import belvilor.messages.errors;

/**
 * Rewrites JDBC escape clauses in braces into server SQL and counts '?' parameters. The count kept
 * is from the latest parse.
 */
public class RBWParser 
{
	private int numParameters = 0;

	//the connection
	private RBWConnection con;


	//String mappings for these items
	private final String LPAREN = "(";
	private final String RPAREN = ")";
	private final String LBRACE = "{";
	private final String RBRACE = "}";
	private final String COMMA = ",";
	private final String PARAMETER = "?";

	public RBWParser(RBWConnection con)
	{
		this.con = con;
	}


	/**
		This method is so that we know how many parameters there were in this PreparedStatement
		@return int - The number of parameters in the string passed to parse
	*/
	public int getParamCount()
	{
		return numParameters;
	}


	/**
		This does the work of processing the escape keywords
		@param String - The statement to parse. 
		@return String - The string with Odbc keywords replaced
	*/
	public String parse(String str) throws SQLException
	{
		String retVal = "";
		// With no '{' and no '?', the text is returned unchanged and there are no parameters.
		numParameters = 0;
		if (str.indexOf(LBRACE) < 0 && str.indexOf(PARAMETER) < 0)
			return str;
			
		RBWTokenManager tokenManager = new RBWTokenManager (str);
		numParameters = tokenManager.getParameterCount();
		
			while (tokenManager.hasMoreTokens())
			{
				String token = tokenManager.getNextToken();
				if (token.equals(LBRACE))
					retVal += processEsc(tokenManager);
				else
					retVal += token;
				
				
			}

		return retVal;
		}


	/**
	 * d, t and ts become the DATE, TIME or TIMESTAMP keyword, followed by the next token
	 * unchanged.
	 */
	private String processDateTime(RBWTokenManager tokenManager, String state) 
	{
		String ret = "";

		if (state.equalsIgnoreCase("d"))
			ret += "DATE ";
		else if (state.equalsIgnoreCase("t"))
			ret += "TIME ";
		else if (state.equalsIgnoreCase("ts"))
			ret += "TIMESTAMP ";
	

		ret += tokenManager.getNextToken(true);
		return ret;

	}

  /**
   * Called after the opening brace is consumed, and consumes through the closing brace. An unknown
   * keyword or a missing '}' ends in code 11201.
   */
  private String processEsc(RBWTokenManager tokenManager) throws SQLException
  {
    String state = tokenManager.getNextToken(true);
    String retVal = "";

      if (state.equalsIgnoreCase("fn"))
          retVal = processFN(tokenManager);
      else if (state.equalsIgnoreCase("d") || state.equalsIgnoreCase("t") || state.equalsIgnoreCase("ts"))
          retVal = processDateTime(tokenManager, state);
      else if (state.equalsIgnoreCase("oj"))
          retVal = processOJ(tokenManager);
      else if (state.equalsIgnoreCase("escape"))
          retVal = state + tokenManager.getNextToken(RBRACE, true);
      else
          throw new SQLException("", "", errors.ST_PARSE_ERR);

      if (!(tokenManager.getNextToken(true).equals(RBRACE))) 
          throw new SQLException("", "", errors.ST_PARSE_ERR);
  
    return retVal;
  }


	/*
		This is the heart of the ESC processing.  This is where for the represented state we can actually
		make the replacement of the tokens.  We return the String we build.  
		@param tokenManager The string tokenizer that has our strings
		@return String The nice String we pass down to the server
	*/
    private String processFN(RBWTokenManager tokenManager) throws SQLException
    {
        //This is the keyword of the string
        String state = tokenManager.getNextToken(true);
        if (!tokenManager.getNextToken(true).equals(LPAREN)) 
          throw new SQLException("", "", errors.ST_PARSE_ERR);
        //This is the built string
        String retValue = "";

        //The localList to hold our items in
        Vector localList = new Vector();
    // For these two functions the first argument is an interval name, e.g. SQL_TSI_DAY, which
    // becomes dd.
    boolean tsiProcessed = (state.trim().equalsIgnoreCase("timestampadd") ||
             state.trim().equalsIgnoreCase("timestampdiff")) ? true : false;
        int count=1;
 		
        // Until we find the paren process the list of items
        while (tokenManager.hasMoreTokens()) 
        {
            // Nested escapes inside an argument are expanded recursively. Commas only separate
            // arguments and are not stored.
            String tok = tokenManager.getNextToken(COMMA + RPAREN + LBRACE + RBRACE, true);
			if (!tok.equals(COMMA))
            {
				if (tok.equals(LBRACE))
					tok = processEsc(tokenManager);
                else if (tok.equals(RPAREN))
					break;
                if (count == 1 && tsiProcessed)
        		  tok = MappingTable.getTsiMapping(tok);
        		localList.addElement(tok);
        	  count++;
      	  }
        }

        //Build the target expression for the function
        if (state.equalsIgnoreCase("convert")) 
		{
          // convert takes (value, type) and the type becomes the function name, so convert(x,
          // SQL_INTEGER) becomes int(x).
          retValue += MappingTable.getConvertMapping((String) localList.elementAt(1));
          retValue += LPAREN + localList.elementAt(0) + RPAREN;
          return retValue;
        } 
        else 
		{
           if (state.equalsIgnoreCase("right")) 
		   {
              // right maps either to the server function or to a substr form, depending on what
              // the connection reports.
              if (con.getSupportsServerRight())
                state = "_right_right_";
              else
                state = "_right_substr_";
           }   
           Object[] mapping = MappingTable.getFunction( state );
           
           String func = (String) mapping[MappingTable.FUNC_TARGET_OFFSET];
           // The argument count must match the table exactly. A name missing from the table ends
           // in code 11206.
           if (localList.size() != (new Integer((String) mapping[MappingTable.FUNC_COUNT_OFFSET])).intValue())
     		throw new SQLException("", "", errors.ST_PARSE_ERR);
           
           // A placeholder is '$' plus one digit, so a target can reference at most nine
           // arguments. E.g. substr($1, 1, $2) with s and 3 yields substr(s, 1, 3).
           for (int i = 0; i < func.length(); i++) 
           {
            	char c1 = func.charAt( i );
            	if (c1 == '$') 
				{
				  char c2 = func.charAt( ++i );
             	  int parameter =Integer.parseInt(String.valueOf(c2));
             	  retValue += (String) localList.elementAt(parameter - 1);
             	} 
               else 
                 retValue += c1;
    		}       
           return retValue;
        } //End else       	
    }



	/**
		Method that processes an OJ's worth of tokens 
		@param tokenManager The string tokenizer that has our strings
		@return String The nice String we pass down to the server
        */
    private String processOJ(RBWTokenManager tokenManager)throws SQLException
    {
        String token = null;
        String ret = "";
        //Get the next token
        while (tokenManager.hasMoreTokens()) 
        {
          // Copies the join text and expands nested escapes. It stops at the closing brace and
          // puts it back for processEsc to check.
          token = tokenManager.getNextToken(LBRACE + RBRACE, false);
          if (token.equals( LBRACE ))
            token = processEsc(tokenManager);

          if (token.equals( RBRACE )) 
          {
            tokenManager.putTokenBack();
            break;
          } 
          else
            ret += token;
        }
        return ret;
    }
}
