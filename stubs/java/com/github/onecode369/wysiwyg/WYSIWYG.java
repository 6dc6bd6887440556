// Stand-in for the WYSIWYG editor view (com.github.onecode369, not on any registry served here):
// a WebView that shows the HTML set on it at the editor's font size, editable or not.
package com.github.onecode369.wysiwyg;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WYSIWYG extends WebView {
  private String html = "";
  private int fontSize = 16;
  private boolean inputEnabled = true;

  public WYSIWYG(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public String getHtml() {
    return html;
  }

  public void setHtml(String html) {
    this.html = html == null ? "" : html;
    render();
  }

  public void setEditorFontSize(int size) {
    fontSize = size;
    render();
  }

  public void setInputEnabled(Boolean enabled) {
    inputEnabled = enabled;
    render();
  }

  private void render() {
    String page = "<html><body style=\"font-size:" + fontSize + "px\" contenteditable=\""
        + inputEnabled + "\">" + html + "</body></html>";
    loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
  }
}
