package com.elbedor.data.model;

import java.io.Serializable;

/**
 * The home payload (no screen reads its members yet).
 */
public class Home implements Serializable {
}
