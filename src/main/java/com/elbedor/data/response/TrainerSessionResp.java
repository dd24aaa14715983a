package com.elbedor.data.response;

/**
 * The payload of TrainerSessionResponse (no screen reads its members yet).
 */
public class TrainerSessionResp {
}
