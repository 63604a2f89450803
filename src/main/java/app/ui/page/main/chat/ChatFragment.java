/*
 * ContentFragment under another name; everything, including the chat id argument, is inherited.
 */
package app.ui.page.main.chat;

import app.ui.content.ContentFragment;

public final class ChatFragment extends ContentFragment {
}
