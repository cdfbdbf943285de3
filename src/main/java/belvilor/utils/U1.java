package belvilor.utils;

/** Unsigned 1 byte integer
*/
public class U1 extends UInt
{

	/**
	* <p> Flag indicates whether to Add 256(0x100) to the negative value  		
	*/
	private boolean addOffset = false;

	/**
	* <p> Class constructor
	*/
	public U1()
	{
		// length must be set before any conversion, since the byte reader uses it as the byte
		// count.
		length=1;
	}

	/**
	* <p> Overloaded constructor
	*/
	public U1(long value) throws OverflowException
	{
		length=1;
		setValue(value);
	}
	
	/**
	* <p> Overloaded constructor
	*/
	public U1(byte []data , int offset)
	{
		length=1;
		long tempNumber = super.ConvertByteStreamToInt(data, offset);
		setOffsetNValue(tempNumber);
	}
	
	/**
	* <p> Method returns the unsigned equivalent from the 2's complement value
	*/
	public long getInt()
	{
		// A negative stored value maps back to 0..255. For example, -1 gives 255.
		return (addOffset==true) ? number+256 :  number;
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
	* <p> set value in the U1
	*/
	public void setValue(long value) throws OverflowException
	{
		// Accepts only 0..255. On overflow number is left unchanged.
		if ( value > 0xFF || value < 0x00 )
		{
			throw (new OverflowException());
		}
		else
		{
			number = value;
		}
	}

	/**
	* <p> U1 wrapper
	*/
	public U1 unpackInt( byte []data , int offset)
	{
		return new U1(data , offset);
	}
}
