package belvilor.jdbc;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A tokenizer, used by the EscProcessor to perform escape processing.
 * RBWTokenManager splits the input sql string into various tokens. 
 * Delimiters are returned as tokens too; quoted strings and comments 
 * are kept together as single tokens.
 */

public class RBWTokenManager 
{
	/**
	 * Counts only top-level ? tokens; a ? inside quotes or comments is absorbed by the joining
	 * loops.
	 */
	private int numParameters = 0;
	private int curToken = 0;
	private Vector tokens = null;

	public RBWTokenManager(String sql) 
	{
		String tmpToken, token1, token2;
		String quoteString = "'";
		String dqString = "\""; 
		// Quote and comment characters are delimiters so they come back alone and the loops below
		// can find where each joined token starts and ends.
		String delimiters = ",\'{}() \"?-/*\t\n\f\r"; 

		tokens = new Vector();
		StringTokenizer stz = new StringTokenizer(sql, delimiters, true);
		tmpToken = null;

		while( stz.hasMoreTokens() || tmpToken != null ) 
		{
			if( tmpToken != null) 
			{
				token1 = tmpToken;
				tmpToken = null;
			}
			else 
				token1 = stz.nextToken();

			// begin string handling
			if( token1.equals(quoteString) || token1.equals(dqString) ) 
			{
				// Only the same quote kind ends the string, so 'a"b' stays one token; with no
				// closing quote the token runs to the end of the input.
				String localQuoteStr = token1;
				
				while( stz.hasMoreTokens() ) 
				{
					token2 = stz.nextToken();
					token1 = token1 + token2;

					if( token2.equals(localQuoteStr) ) 
						break;
				}
			} 
			// end string handling
			// parameters
			else if( token1.equals("?") ) 
				numParameters++;
			// line comments
			else if( token1.equals("-") ) 
			{
					if( stz.hasMoreTokens() ) 
					{
							token2 = stz.nextToken();

							if( token2.equals("-") ) 
							{
							token1 = "--";
	
							while( stz.hasMoreTokens() ) 
							{
									token2 = stz.nextToken();
									token1 = token1 + token2;
	
									// The newline stays inside the comment token.
									if( token2.equals("\n") ) 
										break;
									}

									} 
									else 
									tmpToken = token2;
									}
									}
									 else if( token1.equals("/") ) 
									//Begin Comment Handling 
									{
										if( stz.hasMoreTokens() ) 
										{
											token2 = stz.nextToken();

											if( token2.equals("*") ) 
											{
													token1 = "/*";
								
													String strtok1 = null;
													while( stz.hasMoreTokens() ) 
													{
															String strtok2;
															if( strtok1 != null ) 
															{
																strtok2 = strtok1;
																strtok1 = null;
															}
															else 
																strtok2 = stz.nextToken();

															if( strtok2.equals("*") ) 
															{
																	if( stz.hasMoreTokens() ) 
																	{
																			String strtok3 = stz.nextToken();
																			if( strtok3.equals("/") ) 
																			{
																					token1 = token1 + "*/";
																					break;
																			}
																			if( strtok3.equals("*") ) 
																			{
																					token1 = token1+"*";
																			
																					strtok1 = "*";
																			
																					continue;
																			}
																			token1 = token1 + "*";
																			token1 = token1 + strtok3;
																	}
															}
															else 
																	token1 = token1 + strtok2;
													}
											}
											else 
												tmpToken = token2;
										}
									}
									// end Comment handling
									tokens.addElement(token1); 
		}
		curToken = 0;
	}
	public String getNextToken() 
	{
		String token = (String)tokens.elementAt(curToken);

		curToken++;

		return(token);
	}
	/**
	 * Returns the next token if it is one of the delimitors, otherwise the 
	 * following tokens joined up to the next delimitor. Blank tokens are 
	 * skipped if ignoreBlanks is set.
	 */
	public String getNextToken(String delimitors, boolean ignoreBlanks) 
	{
			String token = getNextToken();

			if( delimitors.indexOf(token) >=0 ) 
				return(token);

			// For tokens a, blank, b, ) with delimitors ")" and ignoreBlanks true, this returns
			// "ab" and putTokenBack leaves the cursor on ")".
			String sb =  token;

			while( hasMoreTokens() ) 
			{
					token = getNextToken();

					if( ignoreBlanks ) 
						if( token.trim().length() <= 0) 
							continue;

					if( delimitors.indexOf(token) >=0 ) 
					{
							putTokenBack();
							break;
					}
					else 
						sb =  sb + token;
			}

			return((sb));
	}

	public String getNextToken(boolean ignoreBlanks) 
	{
			String token;

			while( hasMoreTokens() ) 
			{
					token = getNextToken();
					if( ignoreBlanks && token.trim().length() <= 0 ) 
						continue; 
					else
						return(token);			
			}
			// An empty string means only blanks, or nothing, remained.
			return("");
	}
	public int getParameterCount() 
	{
		return(numParameters);
	}
	public boolean hasMoreTokens() 
	{
		if( curToken < tokens.size() ) 
			return(true);
		else 
			return(false);
	}
	public void putTokenBack() 
	{
		// Undoes just one step, so it only makes sense right after a token was read.
		curToken--;
	}
}
