package belvilor.utils;

/** Unsigned 2 byte integer
*/
public final class U2 extends UInt
{

	/**
	* <p> Flag indicates whether to Add 65536(0x10000) to the negative value  		
	*/
	private boolean addOffset = false;

	/**
	* <p> Class constructor
	*/
	public U2()
	{
		length=2;
	}

	/**
	* <p> Overloaded constructor
	*/
	public U2(long value) throws OverflowException
	{
		// length is set before setValue so that packing uses two bytes.
		length=2;
		setValue(value);
	}
	
	/**
	* <p> Overloaded constructor
	*/
	public U2(byte []data , int offset)
	{
		length=2;
		long tempNumber = super.ConvertByteStreamToInt(data, offset);
		setOffsetNValue(tempNumber);
	}
	
	/**
	* <p> Method returns the unsigned equivalent from the 2's complement value
	*/
	public long getInt()
	{
		// A negative stored value maps back to 0..65535. For example, -2 gives 65534.
		return (addOffset==true) ? number+65536 :  number;
	}	
		
	/**
	* <p> Method sets the flag and the member value accordingly
	*/	
	private void setOffsetNValue(long value)
	{
		if ( value<0 )
		{
			addOffset = true;
		}
		number = value;
	}


	/**
	* <p> set value in the U2
	*/
	public void setValue(long value) throws OverflowException
	{
		// Accepts only 0..65535. On overflow number is left unchanged.
		if ( value > 0xFFFF || value < 0x0000 )
		{
			throw (new OverflowException());
		}
		else
		{
			number = value;
		}
	}


	/**
	* <p> U2 wrapper
	*/
	public U2 unpackInt( byte []data , int offset)
	{
		return new U2(data , offset);
	}

}
