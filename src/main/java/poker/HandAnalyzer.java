package poker;

/**
 * Interface for the hand analysis of a 5 card hand: finds specific dups
 * in the players hand and tells the player what kind of hand they have.
 */
public interface HandAnalyzer {

	/**
	 * Each check takes a player's name; in the game each has check matches one exact type, so two
	 * pair or trips is not a pair.
	 */
	boolean hasPair(String name);

	Card[] getPair(String name);

	boolean hasTwoPair(String name);

	Card[] getTwoPair(String name);

	boolean hasTrips(String name);

	Card[] getTrips(String name);

	boolean hasFourOfAKind(String name);

	Card[] getFourOfAKind(String name);

	boolean hasStraight(String name);

	Card[] getStraight(String name);

	boolean hasFlush(String name);

	Card[] getFlush(String name);

	boolean hasFullHouse(String name);

	Card[] getFullHouse(String name);

	boolean hasStraightFlush(String name);

	Card[] getStraightFlush(String name);

	boolean hasRoyalFlush(String name);

	Card[] getRoyalFlush(String name);
}
