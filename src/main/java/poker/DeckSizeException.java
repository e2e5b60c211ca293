package poker;

/**A custom exception for the Poker project.
 */


public class DeckSizeException extends Exception
{
  /**
   * A checked exception, so callers must catch or declare it.
   */
  private static final long serialVersionUID = 1L;

  public DeckSizeException()
  {
  }

  public DeckSizeException(String message)
  {
    super (message);
  }
}
