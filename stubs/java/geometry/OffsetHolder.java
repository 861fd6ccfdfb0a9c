// Stand-in for the offset result type that CompatUtils' abstract applyOffset() fills (AndroidX internals).
package geometry;

public class OffsetHolder {
}
