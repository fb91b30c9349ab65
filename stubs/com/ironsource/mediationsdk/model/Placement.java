// Stand-in for IronSource's Placement (an ad service, not rebuilt here).
package com.ironsource.mediationsdk.model;

public class Placement {
}
