// Stand-in for the Easemob chat SDK's message.
package com.easemob.chat;

public class EMMessage {
}
