package belvilor.utils;

/** Unsigned 4 byte integer
*/
public final class U4 extends UInt
{
	/**
	* <p> Flag indicates whether to Add 4294967296(0x100000000) to the negative value  		
	*/
	private boolean addOffset = false;

	/**
	* <p> Class constructor
	*/
	public U4()
	{
		length=4;
	}

	/**
	* <p> Overloaded constructor
	*/
	public U4(long value) throws OverflowException
	{
		length=4;
		setValue(value);
	}
	
	/**
	* <p> Overloaded constructor
	*/
	public U4(byte []data , int offset)
	{
		length=4;
		long tempNumber = super.ConvertByteStreamToInt(data, offset);
		setOffsetNValue(tempNumber);
	}
	
	/**
	* <p> Method returns the unsigned equivalent from the 2's complement value
	*/
	public long getInt()
	{
		// The L suffix is required because 4294967296 does not fit in an int. For example, -1
		// gives 4294967295.
		return (addOffset==true) ? number+4294967296L :  number;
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
	* <p> set value in the U4
	*/
	public void setValue(long value) throws OverflowException
	{
		// The L suffix keeps the bound positive, since int 0xFFFFFFFF would be -1. Accepts
		// 0..4294967295.
		if ( value > 0xFFFFFFFFL || value < 0x00000000 )
		{
			throw (new OverflowException());
		}
		else
		{
			number = value;
		}
	}

	

	/**
	* <p> U4 wrapper
	*/
	public U4 unpackInt( byte []data , int offset)
	{
		return new U4(data , offset);
	}

}
