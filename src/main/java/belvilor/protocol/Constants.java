package belvilor.protocol;

public class Constants {
  /**
   * The buffer limit is eight times MAX_REQUEST_LENGTH, 8 x 1024.
   */
  public static final int MAX_BUFFER_LENGTH = 8192; // The max. length of
  // the buffer
  public static final int MAX_REQUEST_LENGTH = 1024; // The max. length of
  // the SQL request
}
