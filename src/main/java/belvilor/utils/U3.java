package belvilor.utils;

/** Unsigned 3 byte integer
*/
public final class U3 extends UInt
{

	/**
	* <p> Flag indicates whether to Add 16777216(0x1000000) to the negative value  		
	*/
	private boolean addOffset = false;

	/**
	* <p> Class constructor
	*/
	public U3()
	{
		length=3;
	}

	/**
	* <p> Overloaded constructor
	*/
	public U3(long value) throws OverflowException
	{
		// length is set before setValue so that packing uses three bytes.
		length=3;
		setValue(value);
	}
	
	/**
	* <p> Overloaded constructor
	*/
	public U3(byte []data , int offset)
	{
		length=3;
		long tempNumber = super.ConvertByteStreamToInt(data, offset);
		setOffsetNValue(tempNumber);
	}
	
	/**
	* <p> Method returns the unsigned equivalent from the 2's complement value
	*/
	public long getInt()
	{
		// A negative stored value maps back to 0..16777215. For example, -1 gives 16777215.
		return (addOffset==true) ? number+16777216 :  number;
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
	* <p> set value in the U3
	*/
	public void setValue(long value) throws OverflowException
	{
		// Accepts only 0..16777215. On overflow number is left unchanged.
		if ( value > 0xFFFFFF || value < 0x000000 )
		{
			throw (new OverflowException());
		}
		else
		{
			number = value;
		}
	}


	/**
	* <p> U3 wrapper
	*/
	public U3 unpackInt( byte []data , int offset)
	{
		return new U3(data , offset);
	}
}
