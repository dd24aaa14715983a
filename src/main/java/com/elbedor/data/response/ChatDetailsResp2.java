package com.elbedor.data.response;

import com.elbedor.data.model.Chat;

import java.util.ArrayList;

/**
 * The payload of ChatDetailsResponse: the messages and whether the user is blocked (is_block 1).
 */
public class ChatDetailsResp2 {
    private int is_block;
    private Messages messages;

    public int getIs_block() {
        return is_block;
    }

    public Messages getMessages() {
        return messages;
    }

    /**
     * The messages page of a conversation.
     */
    public static class Messages {
        private ArrayList<Chat> data;

        public ArrayList<Chat> getData() {
            return data;
        }
    }
}
