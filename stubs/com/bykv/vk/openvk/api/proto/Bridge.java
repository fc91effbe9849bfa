// Stand-in for the CSJ SDK bridge interface (part of the Pangle SDK): a type the app only tests with instanceof.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
}
