/*
 * Rebuilds an RBWConnectionPoolDataSource from a JNDI Reference made by its getReference. The
 * class name is checked first, then the bytes of the ConnectionPoolDataSourceProps address are
 * loaded with readProperties, and then initLocals runs. A non-Reference object, another class name
 * or a missing address yields null.
 */
package belvilor.jdbcx;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class RBWConnectionPoolDataSourceFactory
    implements ObjectFactory {

    public Object getObjectInstance(Object refObj,
				    Name name,
				    Context nameCtx,
				    Hashtable env)
	throws Exception {

	ByteArrayInputStream boStream;
	RBWCoreDataSource cpds;
	Reference ref;

	if (!(refObj instanceof Reference))
	    return null;

	ref = (Reference) refObj;
	cpds = null;

	if (ref.getClassName().equals(RBWConnectionPoolDataSource.class.getName())) {

	    RefAddr refAddr = ref.get("ConnectionPoolDataSourceProps");
	    if (refAddr != null) {

		byte[] propsByte = (byte[])refAddr.getContent();

		boStream = new ByteArrayInputStream(propsByte);
		cpds = new RBWConnectionPoolDataSource();
		cpds.readProperties(boStream);
		cpds.initLocals();
	    }
	}
	return cpds;
    }
}
