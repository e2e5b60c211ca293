package poker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the combinations of cards, without repetition.
 */
public class Combinations {

	/**
	 * Method that finds every set of k distinct cards out of the first n cards.
	 * @param cards - the cards to choose from.
	 * @param k - the number of cards in each set.
	 * @param n - the number of cards to choose from.
	 * @param level - the number of the card being chosen, 1 to start.
	 * @param chosen - the cards chosen so far, empty to start.
	 * @param start - the index to choose the next card from, 0 to start.
	 * @return the sets of k cards.
	 * @throws DeckSizeException if there are fewer than n cards.
	 */
	public static Set<Set<Card>> comboNoRep(List<Card> cards, int k, int n, int level, Set<Card> chosen, int start)
			throws DeckSizeException {
		// Checked again on every recursive call, so a short list fails before any set is built.
		if (cards.size() < n)
			throw new DeckSizeException("Need " + n + " cards to choose from, have " + cards.size());

		Set<Set<Card>> combos = new HashSet<>();
		// Starting past the last chosen index keeps each set in one order only, so 5 of 7 cards
		// gives 21 sets.
		for (int i = start; i < n; i++) {
			// A fresh copy per card, so sibling branches never share a set.
			Set<Card> combo = new HashSet<>(chosen);
			combo.add(cards.get(i));
			if (level == k)
				combos.add(combo);
			else
				combos.addAll(comboNoRep(cards, k, n, level + 1, combo, i + 1));
		}
		return combos;
	}
}
