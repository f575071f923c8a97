/*
 * A screen with a text box and a send button for user feedback. onCreateView inflates the layout
 * and registers the fragment itself as the button's click listener. onClick reads the text and
 * either warns that it is empty or passes it to CommonUtil.feedbackMail with the hosting activity.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.lib.R;

public class FeedbackFragment extends Fragment implements View.OnClickListener {


    private EditText feedbackInput;
    private Button sendButton;


    @Override
    public void onClick(View view) {
        // Only the send button is wired to this listener, but the identity check keeps any other
        // view from triggering a send.
        if (view == sendButton) {
            String content = feedbackInput.getText().toString();
            // TextUtils.isEmpty is true for zero-length text, so an empty box shows a long toast
            // and sends nothing.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getActivity(), getString(R.string.feedback_empty), Toast.LENGTH_LONG).show();
            } else {
                CommonUtil.feedbackMail(getActivity(), content);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View fragment = inflater.inflate(R.layout.fragment_feedback, container,false);
        sendButton = (Button)fragment.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        feedbackInput = (EditText)fragment.findViewById(R.id.feedback);

        return fragment;
    }

}
