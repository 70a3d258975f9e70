/*
 * Empty marker interface for the receiving side of the protocol; it declares no methods.
 */
package io.github.jaltalin.udpft.net;

public interface AbstractProtocolReceiver {

}
