package poker;

import java.util.Comparator;

/**
 * Compares two players by hand strength, weakest first.
 */
public class handComparator implements Comparator<Player> {

	@Override
	public int compare(Player p1, Player p2) {
		// Equal strengths give 0; sorting ascending puts the strongest player last.
		return Integer.compare(p1.getHandStrength(), p2.getHandStrength());
	}
}
