package belvilor.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

import belvilor.utils.TraceClass;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

public class  RBWDriver implements Driver 
{
	private RBWConnection con = null;
	/**
	 * Rebuilt on every acceptsURL call, so connect and getPropertyInfo read what the latest URL
	 * parse left here.
	 */
	private Properties props;
	String[] propertiesArr = new String[] {"UID", "DATABASE","PWD","PROXY", "CLIENT_LOCALE","SERVER","PORT"};

	/**
	 * Registering in a static block makes the driver known to DriverManager as soon as the class
	 * is loaded. A registration failure is ignored.
	 */
	static 
	{   
		try 
		{
			DriverManager.registerDriver(new RBWDriver());
		}
		catch (SQLException e) 
		{
		}
    }
	
	/**
		This method is implemented to satisfy the JDBC Driver interface.  It returns a boolean that lets you know whether you can connect.
      @param String - The URL string
      @return boolean - True if this is a connectable URL, False if not.
	  */
	public synchronized boolean acceptsURL(String url) throws SQLException 
	{
        // Expected form is jdbc:rbw:protocol:server:port/database/?name=value&name=value. Each
        // part may be left off from the end, and an empty part is skipped.
        if (url == null) return false;
		url = url.trim();
		boolean ret = true;
		int urlEnd = url.length();
        int curPos = 0;
		String urlPrefix = "jdbc:rbw:protocol";

		props = new Properties();
        // check url prefix
		if (!url.startsWith(urlPrefix))
		  ret = false;
		curPos += urlPrefix.length();
		// A URL equal to the prefix skips every part and is accepted with no properties.
		if (ret && curPos > 0 && curPos < urlEnd) {
			if (url.charAt(curPos) == ':')
				curPos++;
			else
				ret = false;
		}

		//SERVER matched
		if (ret && curPos > 0 && curPos < urlEnd) 
		{
			int endPos = url.indexOf(':', curPos);
			if (endPos == -1)
			  endPos = urlEnd;
			String serverName = url.substring(curPos, endPos).trim();
			if ((serverName != null) && (serverName.length() != 0)) 
			{
				if (!hasURLChars(serverName))
					setProperty("SERVER", serverName);
				else
				  ret = false;
			}
			// Skips the separator. If none was found, this moves past urlEnd and every later part
			// is skipped.
			curPos = endPos + 1;
		}

		//PORT matched
		if (ret && curPos > 0 && curPos < urlEnd) 
		{
			int endPos = url.indexOf('/', curPos);
			if (endPos == -1)
			  endPos = urlEnd;
			String port = url.substring(curPos, endPos).trim();
			if ((port != null) && (port.length() != 0)) 
			{
				if (!hasURLChars(port))
				  setProperty("PORT", port);
		        else
				  ret = false;
			}
			curPos = endPos + 1;
		}

		//DATABASE matched
		if (ret && curPos > 0 && curPos < urlEnd) 
		{
			int endPos = url.indexOf('/', curPos);
			if (endPos == -1)
			  endPos = urlEnd;
			// The database name runs to the next '/', so parameters must follow a '/'. Without it,
			// the rest of the URL becomes part of the database name.
			String dbName = url.substring(curPos, endPos).trim();
			if ((dbName != null) && (dbName.length() != 0)) 
			{
				if (!hasURLChars(dbName))
				  setProperty("DATABASE", dbName);
				else
				  ret = false;
			}
			curPos = endPos + 1;
		}

		//PARAM matched
		if(ret && curPos > 0 && curPos < urlEnd) 
		{   
			if(url.charAt(curPos) == '?')
				curPos++;
			else
				ret = false;
				
			// A parameter without '=', or with an empty name or value, rejects the whole URL.
			// Empty entries between '&' are skipped.
			while (ret && curPos > 0 && curPos < urlEnd) 
			{
				int nextParmIdx = url.indexOf('&', curPos);
				if (nextParmIdx == -1)
					nextParmIdx = urlEnd;
				String param = url.substring(curPos, nextParmIdx).trim();
				if ((param != null) && (param.length() != 0)) 
				{
					int equalIdx = param.indexOf('=');
					if (equalIdx == -1)
					{
						ret = false;
						continue;
					}
					String parmName = param.substring(0, equalIdx).trim();
					if ((parmName != null) && (parmName.length() != 0)) 
					{
						String parmValue = param.substring(equalIdx + 1).trim();
						if ((parmValue != null) && (parmValue.length() != 0)) 
							setProperty(parmName, parmValue);
						else
							ret = false;
					}
					else
					{
						ret = false;
						continue;
					}
				}
				curPos = nextParmIdx + 1;
			}
		}
		return ret;
    }
	
	
   /**
		  This method is implemented to satisfy the JDBC Driver interface.  It returns the connection to the Server DB. 
		  "user" and "password" in the given properties are used as UID and PWD.
		  @param String URL String  - The driver URL
		  @param Properties  - Properties required for connecting as well as properties you are using to pass parameters 
		  @return Connection - The connection object to issue JDBC methods on
		  @see java.sql.Connection
	*/
	public Connection connect(String url, Properties info) throws SQLException 
	{
        // acceptsURL replaces props again, so the URL values are what fillProperties adds to.
        // The shared props are filled under the driver's lock, and this call keeps its own.
        Properties props;
        RBWConnection con;
        Connection returnCon = null;
        synchronized (this)
        {
            this.props = new Properties();
            if (!acceptsURL(url)) 
                return null;   //The URL is not digestable by this driver

            // The order sets precedence. URL values come first, caller properties overwrite them,
            // and user and password overwrite UID and PWD last.
            fillProperties(info);
            props = this.props;
        }
        if (info != null)    
        {
            if (info.getProperty("user") != null) props.put( "UID", info.getProperty("user"));
            if (info.getProperty("password") != null) props.put( "PWD", info.getProperty("password"));
        }

        // Use a tracing connection if any trace source has been set
        String traceFile = null;
        try
        {
            // System.getProperty can throw SecurityException. A failure here only means no trace
            // file is taken from the system properties.
            traceFile = System.getProperty("TRACEFILE");
        }
        catch (Exception e) {}
        if ((props.getProperty("TRACEFILE") == null)
             && (traceFile == null)
             && ((TraceClass.getTraceSource() == null)))
          con = new RBWConnection(props, url);
		else
          con = new RBWTraceConnection(props, url);
		returnCon = (Connection) con;
		return returnCon;
    }

  private void fillProperties (Properties info)
  {
      if (info == null)
              return;

      for (Enumeration e = info.propertyNames(); e.hasMoreElements() ; )
      {
        String key = e.nextElement().toString();
        String val = (String) info.getProperty(key);
        // Keys are upper-cased so lookups such as UID match whatever case the caller used. Values
        // are left as given.
        props.put(key.toUpperCase(), val);
      }
  }

    public String getLevel3()
    {
        return "2.0";
    }

	public int getMajorVersion() 
	{
		return 2;
	}

	public int getMinorVersion() 
	{
		return 20;
	}

	/**
		  This method is implemented to satisfy the JDBC Driver interface.
	 */

	public synchronized DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException 
	{
      DriverPropertyInfo[] newprops = null;
      int count = 0;
      props = new Properties();

      // Called only to fill props from the URL. The result is ignored, so an unaccepted URL still
      // yields the list of missing properties.
      acceptsURL(url);

      fillProperties(info);

      // The first pass sizes the array. The second fills it with only the properties that neither
      // the URL nor the caller supplied.
      for ( int i = 0; i < propertiesArr.length; i++) 
		{
          if (props.getProperty(propertiesArr[i]) == null)
               count++;
      }
      newprops = new DriverPropertyInfo[count];
      for ( int j = 0,  i = 0; i < propertiesArr.length; i++) 
		{
		  if (props.getProperty(propertiesArr[i]) == null)
      	    {
      	      newprops[j] = new DriverPropertyInfo(propertiesArr[i], null);
              //PROXY and CLIENT_LOCALE are optional
		      if(propertiesArr[i].equals("PROXY") || propertiesArr[i].equals("CLIENT_LOCALE"))
		        newprops[j++].required = false;
    	      else
			    newprops[j++].required = true;
  		    }
        }
      return newprops;
    }

   /**
    * '/' and ':' are URL separators, so a part containing one means the URL did not split as
    * expected.
    */
   private boolean hasURLChars( String s) 
   {
      if ((s.indexOf('/') == -1) && (s.indexOf(':') == -1)) 
        return false;
	  else  
        return true;
  }

    /**
      @return boolean - True if this driver is JDBC compliant, False otherwise.
        */
    public boolean jdbcCompliant() 
    {
        return true;
    }

    private void setProperty(String parm, String val) 
	{
       String key = parm.trim();
       String value = val.trim();
       props.put(key.toUpperCase(), value);
   }

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}
}
