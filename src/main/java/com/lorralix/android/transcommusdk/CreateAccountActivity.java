/*
 * Builds an account-registration screen in code and attaches one shared TextWatcher to all six
 * text fields and a click listener to the submit button. updateSubmitButton enables the button
 * only when every field has text and the e-mail matches a simple pattern. On submit, the username
 * and password pass through length and character rules in a fixed order, and the first rule that
 * fails is shown in a message box. If all pass, a progress dialog opens and a CreateAccountTask
 * runs on a new thread with the field values, a Handler and the dialog. onAccountCreated saves the
 * credentials and finishes with RESULT_OK.
 */
package com.lorralix.android.transcommusdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorralix.android.transcommusdk.account.AccountStorage;
import com.lorralix.api.ApiClient;

import java.util.regex.Pattern;

public final class CreateAccountActivity extends Activity 
{
	EditText usernameField;
	EditText passwordField;
	EditText confirmPasswordField;
	EditText emailField;
	EditText extraField1;
	EditText extraField2;
	Button submitButton;
	
	/**
	 * One watcher instance is registered on all six fields in onCreate, so an edit to any of them
	 * goes to the same object.
	 */
	private TextWatcher textWatcher = new AccountTextWatcher(this);
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById lookups below, which would return
		// null otherwise.
		View createAccountView = new CreateAccountLayout(this).createView();
        setContentView(createAccountView);
        
        // view ids are assigned by CreateAccountLayout
        usernameField = (EditText) findViewById(3);
        passwordField = (EditText) findViewById(5);
        confirmPasswordField = (EditText) findViewById(7);
        emailField = (EditText) findViewById(9);
        extraField1 = (EditText) findViewById(11);
        extraField2 = (EditText) findViewById(13);
        submitButton = (Button) findViewById(14);

		usernameField.addTextChangedListener(textWatcher);
		passwordField.addTextChangedListener(textWatcher);
		confirmPasswordField.addTextChangedListener(textWatcher);
		emailField.addTextChangedListener(textWatcher);
		extraField1.addTextChangedListener(textWatcher);
		extraField2.addTextChangedListener(textWatcher);
        
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }
	
	// Enables the submit button only when every field is filled in and the e-mail looks valid
	static void updateSubmitButton(CreateAccountActivity activity)
	{
		String username = activity.usernameField.getText().toString();
		String password = activity.passwordField.getText().toString();
		String confirmPassword = activity.confirmPasswordField.getText().toString();
		String email = activity.emailField.getText().toString();
		String extra1 = activity.extraField1.getText().toString();
		String extra2 = activity.extraField2.getText().toString();
		boolean enabled = Pattern.matches("^[a-zA-Z0-9._%-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$", email) && !username.equals("")
				&& !password.equals("") && !confirmPassword.equals("") && !email.equals("") && !extra1.equals("") && !extra2.equals("");
		activity.submitButton.setEnabled(enabled);
	}
	
	// Stores the new account and closes the screen with a success result
	static void onAccountCreated(CreateAccountActivity activity, String username, String password)
	{
		// Credentials are stored first, and the result is set before finish, because a result set
		// after finish is not delivered to the caller.
		new AccountStorage(activity).save(username, password);
		activity.setResult(RESULT_OK);
		activity.finish();
	}
	
	// Validates the input and, if it is valid, creates the account on a background thread
	static void submit(CreateAccountActivity activity)
	{
		LocalizedTexts texts = LocalizedTextsProvider.get();
		String username = activity.usernameField.getText().toString();
		int usernameLength = username.length();
		String error;
		// The username must be 5 to 20 characters inclusive. "abcd" (4) gets the length error,
		// while "abcde" (5) moves on to the character check.
		if (usernameLength >= 5 && usernameLength <= 20)
		{
			// Only ASCII letters and digits are allowed, so "user_1" fails because of the
			// underscore.
			if (!Pattern.matches("^[a-zA-Z0-9]+$", username))
			{
				error = texts.usernameCharactersError();
			}
			else
			{
				String password = activity.passwordField.getText().toString();
				int passwordLength = password.length();
				// The password must be 5 to 50 characters. Length is checked before the
				// confirmation match, so a short password reports the length error even when the
				// two entries differ.
				if (passwordLength >= 5 && passwordLength <= 50)
				{
					if (!activity.confirmPasswordField.getText().toString().equals(password))
					{
						error = texts.passwordMismatchError();
					}
					else if (activity.emailField.getText().toString().length() > 50)
					{
						error = texts.emailLengthError();
					}
					else
					{
						error = null;
					}
				}
				else
				{
					error = texts.passwordLengthError();
				}
			}
		}
		else
		{
			error = texts.usernameLengthError();
		}
		// A null error means every check above passed.
		if (error != null)
		{
			MessageBox.show(activity, error);
		}
		else
		{
			ApiClient client = new ApiClient();
			LocalizedTexts dialogTexts = LocalizedTextsProvider.get();
			// The dialog is handed to the task; nothing in this method dismisses it.
			ProgressDialog dialog = ProgressDialog.show(activity, dialogTexts.creatingAccountTitle(), dialogTexts.pleaseWaitMessage());
			// A Handler created with no arguments is bound to the looper of the thread running
			// submit, so work posted to it runs on that thread.
			Handler handler = new Handler();
			// The field values are captured as plain strings before the worker thread starts.
			String accountName = activity.usernameField.getText().toString();
			String accountPassword = activity.passwordField.getText().toString();
			String accountEmail = activity.emailField.getText().toString();
			String accountExtra1 = activity.extraField1.getText().toString();
			String accountExtra2 = activity.extraField2.getText().toString();
			new Thread(new CreateAccountTask(activity, client, accountName, accountPassword, accountEmail, accountExtra1,
					accountExtra2, handler, dialog, dialogTexts)).start();
		}
	}
}
