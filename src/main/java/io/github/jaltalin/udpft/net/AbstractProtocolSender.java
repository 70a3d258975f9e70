/*
 * Contract for the sending side: one method that takes a finished packet as raw bytes.
 */
package io.github.jaltalin.udpft.net;

public interface AbstractProtocolSender {
    void send(byte[] packet);
}
