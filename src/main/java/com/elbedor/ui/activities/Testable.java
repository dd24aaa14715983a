package com.elbedor.ui.activities;

import com.elbedor.utilities.rx_paparazzo2.entities.FileData;
import com.elbedor.utilities.rx_paparazzo2.entities.size.Size;

import java.util.List;

/**
 * What an image-picking screen exposes of its last pick: the files, their paths and the size asked for.
 */
public interface Testable {

    List<FileData> getFileDatas();

    List<String> getFilePaths();

    Size getSize();
}
