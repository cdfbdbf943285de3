/*
 * Lookup tables that RBWParser uses to rewrite {fn ...} escapes. getFunction returns a function
 * row, getConvertMapping turns a convert type into a server type name, and getTsiMapping turns an
 * SQL_TSI interval into a datepart keyword. Each lookup scans its table in order, compares names
 * case-insensitively, returns the first match and throws SQLException when nothing matches.
 */
package belvilor.jdbc;

import java.sql.SQLException;
import belvilor.messages.errors;

class MappingTable
{
	/**
	 * Column indexes into a row from getFunction; the argument count is kept as a decimal string.
	 */
	public final static int  FUNC_NAME_OFFSET=0;
	public final static int  FUNC_COUNT_OFFSET=1;
	public final static int  FUNC_TARGET_OFFSET=2;

	// escape function name, argument count, target expression
	private final static Object[][] functions = 
	{
        {"abs", "1", "ABS($1)" },
        {"ceiling", "1", "ceil($1)" },
        {"concat", "2", "concat($1, $2)"},
        {"curdate", "0", "CURRENT_DATE" },
        {"curtime", "0", "CURRENT_TIME" },
        {"dayname", "1", "datename(dw, $1)" },
        {"dayofmonth", "1", "EXTRACT(day from $1)" },
        {"dayofweek", "1", "EXTRACT(weekday from $1)" },
        {"dayofyear", "1", "EXTRACT(dayofyear from $1)"},
        {"exp", "1", "exp($1)"},
        {"floor","1", "floor($1)"},
        {"hour", "1", "extract(hour from $1)"},
        {"ifnull", "2", "ifnull($1, $2)" },
        {"lcase", "1", "lower($1)"},
        {"left","2", "substr($1, 1, $2)" },
        {"length","1", "length(rtrim($1))" },
        {"log", "1", "ln($1)"},
        {"ltrim", "1", "ltrim($1)"},
        {"minute", "1", "extract(minute from $1)"},
        {"month", "1", "extract(month from $1)"},
        {"monthname", "1", "datename(mm, $1)"},
        {"now", "0", "current_timestamp(0)"},
        {"position", "2", "dec(position($1, $2))"},
        {"quarter","1", "extract(quarter from $1)"},
        {"_right_right_", "2", "right($1, $2)"},
        {"_right_substr_", "2", "substr($1, length($1) + 1 - $2, $2)"},
        {"RTRIM","1","RTRIM($1)"},
        {"SECOND","1","EXTRACT( SECOND FROM $1)"},
        {"SIGN","1","SIGN($1)"},
        {"SQRT","1","SQRT($1)"},
		{"SUBSTRING","3","SUBSTR($1, $2, $3)"},
        {"TIMESTAMPADD","3","DATEADD( $1, $2, $3)"},
        {"TIMESTAMPDIFF", "3","DATEDIFF( $1, $3, $2)"},
        {"UCASE","1","UPPER($1)" },
        {"USER","0", "CURRENT_USER"},
        {"WEEK","1","EXTRACT( WEEK FROM $1)"},
        {"YEAR", "1", "EXTRACT( YEAR FROM $1)"}
        };

	/**
	 * SQL_ prefixed and bare names map alike; RBWParser looks up the second convert argument, so
	 * {fn convert(x, SQL_INTEGER)} becomes int(x).
	 */
	private final static String[][] ConvertTable =
	{
	    {"SQL_CHAR", "string"},
	    {"SQL_VARCHAR", "string"},
		{"SQL_REAL", "real"},
		{"SQL_INTEGER", "int"},
		{"SQL_FLOAT", "float"},
		{"SQL_TIMESTAMP", "timestamp"},
		{"SQL_DECIMAL", "dec"},
		{"SQL_DATE", "date"},
		{"SQL_TIME", "time"},
		{"CHAR", "string" },
	    {"VARCHAR", "string" },
	    {"REAL", "real" },
		{"INTEGER", "int" },
        {"FLOAT", "float" },
		{"TIMESTAMP", "timestamp" },
	    {"DECIMAL","dec"},
		{"DATE","date"},
        {"TIME", "time"}
  };

  /**
   * Applied only to the first argument of timestampadd and timestampdiff, e.g. SQL_TSI_DAY becomes
   * dd.
   */
  private final static String[][] TsiMappingTable = {
    {"SQL_TSI_FRAC_SECOND", "microsecond"},
    {"SQL_TSI_SECOND", "second"},
    {"SQL_TSI_MINUTE", "mi"},
    {"SQL_TSI_HOUR", "hh"},
    {"SQL_TSI_DAY", "dd"},
    {"SQL_TSI_WEEK", "wk"},
    {"SQL_TSI_MONTH", "mm"},
    {"SQL_TSI_QUARTER", "qq"},
    {"SQL_TSI_YEAR", "yy"}
  };

	static public String getConvertMapping(String tname) throws SQLException 
	{
	   for (int i=0; i< ConvertTable.length; i++)
	   {
  	     // The name is trimmed first, so ' varchar ' still matches.
  	     if (ConvertTable[i][0].equalsIgnoreCase(tname.trim() ))
           return (ConvertTable[i][1]);
	   }
       throw new SQLException("", "", errors.ST_PARSE_ERR);
  }
	
	/**
	 * Unlike the other lookups, the name is not trimmed. Callers replace each $n with argument n,
	 * so left(name, 3) gives substr(name, 1, 3); n is read as one digit. TIMESTAMPDIFF puts $3
	 * before $2, swapping those arguments.
	 */
	static public Object[] getFunction(String name) throws SQLException
	{
	  for (int i=0; i< functions.length; i++)
	  {
  	    // right reaches this lookup as _right_right_ or _right_substr_, picked from the
  	    // connection's server support.
  	    if (((String)functions[i][0]).equalsIgnoreCase(name))
			return functions[i];
	  }
      // Unknown names raise ST_NO_SC_FN, not the parse error.
      throw new SQLException("", "", errors.ST_NO_SC_FN);
  }

    static public String getTsiMapping(String tname) throws SQLException
    {
      for (int i=0;i < TsiMappingTable.length; i++)
        if (TsiMappingTable[i][0].equalsIgnoreCase(tname.trim()))
          return TsiMappingTable[i][1];
      throw new SQLException("", "", errors.ST_PARSE_ERR);
  }
}
