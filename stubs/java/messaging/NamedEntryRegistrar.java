// Stand-in for Firebase's component registrar owning the named-entry function (com.applovin.exoplayer2.m).
package messaging;

public final class NamedEntryRegistrar {
}
