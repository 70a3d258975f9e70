/*
 * Declares a single-method contract whose implementations receive each outgoing byte array.
 */
package io.github.jaltalin.udpft.protocol;

public interface ProtocolSender {
    void send(byte[] data);
}
