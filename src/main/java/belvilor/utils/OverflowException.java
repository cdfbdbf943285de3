package belvilor.utils;

/**
 * Thrown by the unsigned integer types (U1, U2, U3, U4) for a value outside their range.
 */
public class OverflowException extends Exception
{
	public OverflowException()
	{
		super();
	}
}
