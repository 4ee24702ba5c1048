package br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.taglib;

import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.faces.BradescoConstants;
import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.util.Tags;
import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator.CommonsValidator;

import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.webapp.ValidatorTag;
import javax.servlet.jsp.JspException;

/**
 * Implementation of <code>Tag</code> that validates the nearest parent
 * <code>UIComponent</code> based on the data in the other properties of this
 * tag instance using a {@link CommonsValidator}.
 */


public class CommonsValidatorTag extends ValidatorTag {

	
	private static final long serialVersionUID = 8477751854788414277L;

	/**
	 * Resolved once in the constructor, so a FacesContext must be current when the tag is created.
	 */
	private Tags tagUtils = null;
	
	/**
	 * The type of validation to perform.
	 */
	private String type = null;

	/**
	 * All attributes are kept as raw strings and only evaluated when the validator is created.
	 */
	private String min = null;
	private String max = null;
	private String minlength = null;
	private String maxlength = null;
	private String datePatternStrict = null;
	private String mask = null;
	private String message = null;
	private String arg = null;
	private String arg1 = null;
	private String client = null;
	private String server = null;
	private String forId = null;
	private String compareFieldId = null;
	private String comparator = null;

	/**
	 * Construct an instance of this tag.
	 */
	 public CommonsValidatorTag() {
		    super();
		    // Must match the id the validator is registered under, or super.createValidator()
		    // cannot build it.
		    setValidatorId("br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator.CommonsValidator");
		    FacesContext context = FacesContext.getCurrentInstance();
		    // The resolved object is cast to Tags, so the bean bound under this name must be of
		    // that type.
		    tagUtils = (Tags) context.getApplication().getVariableResolver().resolveVariable(
		        context,
		        BradescoConstants.TAG_UTILITY_BEAN);
		  }

	/**
	 * Create and return a {@link CommonsValidator} instance based on the
	 * data stored in the other properties of this <code>Tag</code>.
	 *
	 * @exception JspException
	 *                if thrown while creating the validator
	 */


	public Validator createValidator() throws JspException {

		// Create a new CommonsValidator instance
		CommonsValidator validator =
			(CommonsValidator) super.createValidator();

		// Configure its properties from the properties we have
		validator.setType(tagUtils.eval(type));
		// Numeric and boolean attributes go through typed eval helpers, so each string must parse
		// as that type.
		validator.setMin(tagUtils.evalDouble(min));
		validator.setMax(tagUtils.evalDouble(max));
		validator.setMinlength(tagUtils.evalInteger(minlength));
		validator.setMaxlength(tagUtils.evalInteger(maxlength));
		validator.setDatePatternStrict(tagUtils.eval(datePatternStrict));
		validator.setMask(tagUtils.eval(mask));
		validator.setMessage(tagUtils.eval(message));
		validator.setArg(tagUtils.eval(arg));
		validator.setArg1(tagUtils.eval(arg1));
		// client and server are independent flags, so a validator can run on either side or both.
		validator.setClient(tagUtils.evalBoolean(client));
		validator.setServer(tagUtils.evalBoolean(server));
		validator.setForId(tagUtils.eval(forId));
		validator.setCompareFieldId(tagUtils.eval(compareFieldId));
		validator.setComparator(tagUtils.eval(comparator));

		// Return the configured validator
		return (validator);

	}

	 /**
	  * The setters only store the raw attribute text; nothing is evaluated until createValidator
	  * runs.
	  */
	 public void setType(String newValue) {
		    type = newValue;
		  }

		  public void setForId(String newValue) {
		    forId = newValue;
		  }

		  public void setCompareFieldId(String newValue) {
		    compareFieldId = newValue;
		  }

		  public void setComparator(String newValue) {
		    comparator = newValue;
		  }

	/**
	 * Sets the minimum value of the field or validation.
	 *
	 * @param newValue to use for min
	 */
	public void setMin(String newValue) {
		min = newValue;
	}

	/**
	 * Sets the maximum value of the field or validation.
	 *
	 * @param newValue to use for max
	 */
	public void setMax(String newValue) {
		max = newValue;
	}

	/**
	 * Sets the minimum length value of a field or validation.
	 *
	 * @param newValue to use for minlength
	 */
	public void setMinlength(String newValue) {
		minlength = newValue;
	}

	/**
	 * Sets the maximum length value of a field or validation.
	 *
	 * @param newValue to use for maxlength
	 */
	public void setMaxlength(String newValue) {
		maxlength = newValue;
	}

	/**
	 * Sets the DatePatternStrict value of the validator.
	 *
	 * @param newValue to use for datePatternStrict
	 */
	public void setDatePatternStrict(String newValue) {
		datePatternStrict = newValue;
	}

	/**
	 * Sets the mask pattern.
	 *
	 * @param newValue to use for mask
	 */
	public void setMask(String newValue) {
		mask = newValue;
	}

	/**
	 * Sets the message to associate with the validator.
	 *
	 * @param newValue to use for message
	 */
	public void setMessage(String newValue) {
		message = newValue;
	}

	/**
	 * Sets the arg value of the validator.
	 *
	 * @param newValue to use for arg
	 */
	public void setArg(String newValue) {
		arg = newValue;
	}

	/**
	 * Sets the arg1 value of the validator.
	 *
	 * @param newValue to use for arg1
	 */
	public void setArg1(String newValue) {
		arg1 = newValue;
	}

	/**
	 * Sets the indicator of whether the validator should produce script.
	 *
	 * @param newValue should the validator produce script.
	 */
	public void setClient(String newValue) {
		client = newValue;
	}

	/**
	 * Sets the indicator of whether the validator should validate on the server.
	 *
	 * @param newValue should the validator validate on the server.
	 */
	public void setServer(String newValue) {
		server = newValue;
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {
		// Resets every attribute so a pooled tag instance does not carry values into its next use;
		// tagUtils is kept because it is only set in the constructor.
		type = null;
		min = null;
		max = null;
		minlength = null;
		maxlength = null;
		datePatternStrict = null;
		mask = null;
		message = null;
		arg = null;
		arg1 = null;
		client = null;
		server = null;
		forId = null;
		compareFieldId = null;
		comparator = null;
	}
}
