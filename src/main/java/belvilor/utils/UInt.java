package belvilor.utils;

public abstract class UInt
{
	/**
	* Variable holds the number 
	*/
	protected long number;	
		
	/**
	* defines the sizeof the unsigned number  
	*/
	protected int length;
	

	/**
	* Method returns the big-endian unsigned value read from the Byte Stream
	*/
	protected long ConvertByteStreamToInt(byte []data,int offset)
	{
		int tempNumber=0;
		long convertedNum=0L;

		// Reads big-endian: each byte is ORed in, then shifted up. For example, bytes 0x01 0x02
		// give 258.
		for( int i =0 ; i < (length-1); i++)
		{
			tempNumber = data[offset+i];
			// Java bytes are signed, so 0xFF reads as -1 and is lifted to 255.
			tempNumber = (tempNumber<0) ? 256+tempNumber : tempNumber;
			convertedNum|= tempNumber;
			convertedNum=convertedNum<<8;
		}

		// The last byte is added without a shift.
		tempNumber = data[offset+(length-1)];
		tempNumber = (tempNumber<0) ? 256+tempNumber : tempNumber;
			
		return (convertedNum|=tempNumber);
	}

	/**
	* Method packs the number big-endian into a new array of length bytes
	*/
	public byte[] packInt()
	{
		byte []result = new byte[length];
	
		int tempDest = length-1;
		long tempNumber = number;

		// do-while always writes at least one byte, so zero packs as a zero byte. Higher bytes
		// stay zero from array creation.
		do
		{
			result[tempDest--]=(byte)(tempNumber%256);
			tempNumber/=256;
		}while( tempNumber != 0L );

		return result;
	}

	/**
	* Method packs in the send Buffer 
	*/
	public int packIntInBuffer(byte []dest , int offset)
	{
		int tempDest = length-1;
		long tempNumber = number;

		do
		{
			// dest must have room for length bytes from offset.
			dest[offset+tempDest]=(byte)(tempNumber%256);
			tempNumber/=256;
			tempDest--;
		}while( tempDest >= 0 );

		// Returns the next free offset in dest.
		return (offset+length);
	}

}
