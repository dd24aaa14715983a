package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A session of a class (no screen reads its members yet).
 */
public class ClassSessions implements Serializable {
}
