// Stand-in for Firebase's component registrar owning the named-entry function (com.applovin.exoplayer2.m).
package com.applovin.exoplayer2.m;

public final class t_2 {
}
