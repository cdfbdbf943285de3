/*
 * Rebuilds an RBWDataSource from a JNDI Reference whose class name matches it, by loading the
 * stored "DSProperties" bytes as properties, then copying user and password into fields and
 * creating a pool manager when a datasource name is set.
 */
package belvilor.jdbcx;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class RBWDataSourceFactory implements ObjectFactory {
	public RBWDataSourceFactory() {
	}

	public Object getObjectInstance(Object ref, Name name, Context ctx, Hashtable env) 
	throws Exception {
		RBWDataSource dSource = null;
		Reference dbRef;
		RefAddr refAddr;
		// check if ref is something we know how to handle
		if (ref instanceof Reference){
			dbRef = (Reference) ref;
			if (dbRef.getClassName().equals(RBWDataSource.class.getName())) {
				if ((refAddr = dbRef.get("DSProperties")) != null) {
					byte[] theBytes = (byte[]) refAddr.getContent();
					ByteArrayInputStream  byteStream = new ByteArrayInputStream(theBytes);
					dSource = new RBWDataSource();
					dSource.readProperties(byteStream);
					// Must follow readProperties, since it reads user and password from the loaded
					// properties.
					dSource.initLocals();
					dSource.initConnPoolManager();
				}
			}
		}
		// Null for any other reference, which lets JNDI try another factory.
		return dSource;
	}

}
