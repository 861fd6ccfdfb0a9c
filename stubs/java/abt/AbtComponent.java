// Stand-in for Firebase A/B Testing: no experiments here, so it holds nothing.
package abt;

public final class AbtComponent {
}
