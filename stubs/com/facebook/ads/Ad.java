// Stand-in for the ad service's SDK, which no registry here serves: an ad, as listeners receive it.
package com.facebook.ads;

public interface Ad {
}
