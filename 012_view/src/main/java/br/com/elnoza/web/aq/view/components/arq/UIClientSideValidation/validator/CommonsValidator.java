package br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator;

import br.com.elnoza.web.aq.view.util.Messages;
import br.com.elnoza.web.aq.view.validators.base.ValidatorConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.FacesException;
import javax.faces.application.FacesMessage;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.commons.validator.GenericValidator;
import org.apache.commons.validator.ValidatorAction;
import org.apache.commons.validator.ValidatorResources;

/**
 * Validador JSF dirigido pelas regras do commons-validator (validator-rules.xml em
 * Globals.DEFAULT_VALIDATOR_RULES). O atributo type escolhe a regra; a regra diz a classe, o
 * metodo e os tipos dos parametros: o primeiro e sempre o valor do campo, os demais vem das
 * propriedades do validador (ver PARAM_NAMES). As regras padrao sao os metodos estaticos desta
 * classe; subclasses (p.ex. CommonsValidatorCustodia) acrescentam metodos de instancia.
 */
public class CommonsValidator implements Validator, Serializable {

	private static final long serialVersionUID = -2327578924436414575L;

	/**
	 * Propriedades que alimentam os parametros apos o valor, por tipo de regra. Um tipo ausente
	 * daqui usa compareFieldId e comparator, nessa ordem.
	 */
	private static final Map<String, String[]> PARAM_NAMES = new HashMap<String, String[]>();
	static {
		// The order of the names follows the rule method's parameters after the value; intRange,
		// for example, passes min and then max.
		PARAM_NAMES.put("minlength", new String[] {"minlength"});
		PARAM_NAMES.put("maxlength", new String[] {"maxlength"});
		PARAM_NAMES.put("mask", new String[] {"mask"});
		PARAM_NAMES.put("date", new String[] {"datePatternStrict"});
		PARAM_NAMES.put("intRange", new String[] {"min", "max"});
		PARAM_NAMES.put("floatRange", new String[] {"min", "max"});
		PARAM_NAMES.put("doubleRange", new String[] {"min", "max"});
	}

	private static final String[] DEFAULT_PARAM_NAMES = {"compareFieldId", "comparator"};

	private String type = null;
	private Double min = null;
	private Double max = null;
	private Integer minlength = null;
	private Integer maxlength = null;
	private String datePatternStrict = null;
	private String mask = null;
	private String message = null;
	private String arg = null;
	private String arg1 = null;
	private Boolean client = null;
	private Boolean server = null;
	private String forId = null;
	private String compareFieldId = null;
	private String comparator = null;

	/**
	 * Aplica a regra do tipo configurado ao valor; falha com a mensagem (atributo message, ou a
	 * chave msg da regra no bundle de validacao) formatada com arg e arg1.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		// server="false" deixa a validacao apenas para o cliente.
		if (server != null && !server.booleanValue()) {
			return;
		}
		// The type is looked up before the blank check, so an unknown type fails even on an empty
		// field.
		ValidatorAction action = getValidatorResources(context).getValidatorAction(type);
		if (action == null) {
			throw new FacesException("Tipo de validacao desconhecido: " + type);
		}
		String text = value != null ? value.toString() : null;
		// So a regra required trata o campo vazio; as demais aceitam o vazio.
		if (!"required".equals(type) && GenericValidator.isBlankOrNull(text)) {
			return;
		}
		if (!execute(action, text)) {
			String msg = formatMessage(action);
			throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg));
		}
	}

	/**
	 * Chama o metodo da regra: estatico, ou de uma instancia nova da classe da regra (ou desta
	 * mesma instancia quando a classe e a deste validador).
	 */
	private boolean execute(ValidatorAction action, String text) {
		try {
			// The context class loader comes first, so rule classes loaded by the web application,
			// such as subclasses, can be found.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = CommonsValidator.class.getClassLoader();
			}
			Class<?> ruleClass = Class.forName(action.getClassname(), true, loader);
			String[] typeNames = splitParams(action.getMethodParams());
			Class<?>[] paramTypes = new Class<?>[typeNames.length];
			for (int i = 0; i < typeNames.length; i++) {
				paramTypes[i] = toClass(typeNames[i], loader);
			}
			Method method = ruleClass.getMethod(action.getMethod(), paramTypes);
			// Properties are matched by position to the parameters after the first.
			String[] names = PARAM_NAMES.containsKey(type) ? PARAM_NAMES.get(type) : DEFAULT_PARAM_NAMES;
			Object[] args = new Object[paramTypes.length];
			for (int i = 0; i < paramTypes.length; i++) {
				// For the method params "java.lang.String,double,double" and type intRange, the
				// arguments are text, min and max; any parameter beyond the listed names gets
				// null.
				Object raw = i == 0 ? text : (i - 1 < names.length ? getProperty(names[i - 1]) : null);
				args[i] = toType(raw, paramTypes[i]);
			}
			Object target = null;
			if (!Modifier.isStatic(method.getModifiers())) {
				// Instance rules declared on this validator's class or a superclass run on this
				// object and see its properties; any other class must have a public no-argument
				// constructor.
				target = ruleClass.isInstance(this) ? this : ruleClass.newInstance();
			}
			Object result = method.invoke(target, args);
			// A null or non-Boolean result counts as a failed validation.
			return Boolean.TRUE.equals(result);
		} catch (InvocationTargetException e) {
			// The rule's own exception is unwrapped, so it appears as the cause instead of the
			// reflection wrapper.
			throw new FacesException(e.getTargetException());
		} catch (Exception e) {
			throw new FacesException("Regra de validacao invalida: " + type, e);
		}
	}

	private String formatMessage(ValidatorAction action) {
		// {0} is arg; {1} is arg1 or else the first property that is set; {2} is max. For an
		// intRange with min 1 and max 10, {1} is 1.0 and {2} is 10.0.
		Object[] params = {arg, arg1 != null ? arg1 : firstNonNull(minlength, maxlength, min, mask, datePatternStrict),
				max};
		if (message != null) {
			return new MessageFormat(message).format(params);
		}
		return Messages.getString(ValidatorConstants.VALIDATOR_BUNDLE_NAME_LOATION, action.getMsg(), params);
	}

	private static Object firstNonNull(Object... values) {
		for (Object v : values) {
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	private Object getProperty(String name) {
		if ("minlength".equals(name)) return minlength;
		if ("maxlength".equals(name)) return maxlength;
		if ("mask".equals(name)) return mask;
		if ("datePatternStrict".equals(name)) return datePatternStrict;
		if ("min".equals(name)) return min;
		if ("max".equals(name)) return max;
		if ("compareFieldId".equals(name)) return compareFieldId;
		if ("comparator".equals(name)) return comparator;
		return null;
	}

	private static String[] splitParams(String methodParams) {
		if (methodParams == null) {
			return new String[0];
		}
		StringTokenizer st = new StringTokenizer(methodParams, ",");
		String[] result = new String[st.countTokens()];
		for (int i = 0; st.hasMoreTokens(); i++) {
			result[i] = st.nextToken().trim();
		}
		return result;
	}

	private static Class<?> toClass(String name, ClassLoader loader) throws ClassNotFoundException {
		if ("int".equals(name)) return int.class;
		if ("double".equals(name)) return double.class;
		if ("boolean".equals(name)) return boolean.class;
		return Class.forName(name, true, loader);
	}

	private static Object toType(Object raw, Class<?> target) {
		if (raw == null || target.isInstance(raw)) {
			// Method.invoke cannot pass null to a primitive parameter, so a property that is not
			// set becomes 0 or false.
			if (raw == null && target == int.class) return Integer.valueOf(0);
			if (raw == null && target == double.class) return Double.valueOf(0);
			if (raw == null && target == boolean.class) return Boolean.FALSE;
			return raw;
		}
		String text = raw.toString();
		// Going through BigDecimal lets a Double property such as 10.0 become the int 10.
		if (target == int.class || target == Integer.class) return Integer.valueOf(new BigDecimal(text).intValue());
		if (target == double.class || target == Double.class) return Double.valueOf(text);
		if (target == boolean.class || target == Boolean.class) return Boolean.valueOf(text);
		return text;
	}

	/**
	 * Regras carregadas uma vez por aplicacao, guardadas sob Globals.VALIDATOR_RULES.
	 */
	public static ValidatorResources getValidatorResources(FacesContext context) {
		Map appMap = context.getExternalContext().getApplicationMap();
		ValidatorResources resources = (ValidatorResources) appMap.get(Globals.VALIDATOR_RULES);
		// The rules are parsed once and then reused from the application map.
		if (resources == null) {
			InputStream in = CommonsValidator.class.getResourceAsStream(Globals.DEFAULT_VALIDATOR_RULES);
			if (in == null) {
				throw new FacesException("Regras de validacao nao encontradas: " + Globals.DEFAULT_VALIDATOR_RULES);
			}
			try {
				resources = new ValidatorResources(in);
			} catch (Exception e) {
				throw new FacesException("Erro ao ler " + Globals.DEFAULT_VALIDATOR_RULES, e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					// nada a fazer
				}
			}
			appMap.put(Globals.VALIDATOR_RULES, resources);
		}
		return resources;
	}

	/**
	 * Valor atual, como texto, de um campo da mesma requisicao: o valor submetido quando ainda nao
	 * convertido, senao o valor do componente; null sem componente ou sem valor.
	 */
	public static String getUIInputComponentValue(FacesContext context, UIComponent component) {
		Object value = null;
		if (component instanceof EditableValueHolder) {
			// During validation the other field may not be converted yet, so its submitted text
			// comes first.
			value = ((EditableValueHolder) component).getSubmittedValue();
		}
		if (value == null && component instanceof ValueHolder) {
			value = ((ValueHolder) component).getValue();
		}
		return value != null ? value.toString() : null;
	}

	/* ******************************** regras padrao ******************************** */

	public static boolean isRequired(String value) {
		return !GenericValidator.isBlankOrNull(value);
	}

	public static boolean isMinLength(String value, int min) {
		return value.length() >= min;
	}

	public static boolean isMaxLength(String value, int max) {
		return value.length() <= max;
	}

	public static boolean matchMask(String value, String mask) {
		return mask == null || value.matches(mask);
	}

	public static boolean isInt(String value) {
		return GenericValidator.isInt(value);
	}

	public static boolean isDouble(String value) {
		return GenericValidator.isDouble(value);
	}

	public static boolean isDate(String value, String datePatternStrict) {
		return GenericValidator.isDate(value, datePatternStrict, true);
	}

	public static boolean isIntRange(String value, double min, double max) {
		return GenericValidator.isInt(value) && Integer.parseInt(value) >= min && Integer.parseInt(value) <= max;
	}

	public static boolean isDoubleRange(String value, double min, double max) {
		return GenericValidator.isDouble(value) && GenericValidator.isInRange(Double.parseDouble(value), min, max);
	}

	public static boolean isEmail(String value) {
		return GenericValidator.isEmail(value);
	}

	/**
	 * Compara o valor com o do campo compareFieldId pelo comparator (equal, notEqual, greaterThan,
	 * greaterOrEqual, lessThan, lessOrEqual; equal quando ausente); numeros comparam pelo valor,
	 * o resto como texto. Campo nao encontrado ou vazio passa.
	 */
	public static boolean compareField(String value, String compareFieldId, String comparator) {
		FacesContext context = FacesContext.getCurrentInstance();
		UIComponent other = compareFieldId != null ? context.getViewRoot().findComponent(compareFieldId) : null;
		String otherValue = other != null ? getUIInputComponentValue(context, other) : null;
		// A comparison field that is missing, or blank, does not block the value.
		if (GenericValidator.isBlankOrNull(otherValue)) {
			return true;
		}
		int cmp;
		if (GenericValidator.isDouble(value) && GenericValidator.isDouble(otherValue)) {
			// BigDecimal compares by numeric value ignoring scale, so "1.0" equals "1.00".
			cmp = new BigDecimal(value).compareTo(new BigDecimal(otherValue));
		} else {
			// When either side is not a number, the comparison is by text, so "10" comes before
			// "9".
			cmp = value.compareTo(otherValue);
		}
		if ("notEqual".equals(comparator)) return cmp != 0;
		if ("greaterThan".equals(comparator)) return cmp > 0;
		if ("greaterOrEqual".equals(comparator)) return cmp >= 0;
		if ("lessThan".equals(comparator)) return cmp < 0;
		if ("lessOrEqual".equals(comparator)) return cmp <= 0;
		// A comparator that is null or unrecognized is treated as equal.
		return cmp == 0;
	}

	/* ******************************** propriedades ******************************** */

	public void setType(String type) {
		this.type = type;
	}

	public void setMin(Double min) {
		this.min = min;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public void setMinlength(Integer minlength) {
		this.minlength = minlength;
	}

	public void setMaxlength(Integer maxlength) {
		this.maxlength = maxlength;
	}

	public void setDatePatternStrict(String datePatternStrict) {
		this.datePatternStrict = datePatternStrict;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setArg(String arg) {
		this.arg = arg;
	}

	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	public void setClient(Boolean client) {
		this.client = client;
	}

	public void setServer(Boolean server) {
		this.server = server;
	}

	public void setForId(String forId) {
		this.forId = forId;
	}

	public void setCompareFieldId(String compareFieldId) {
		this.compareFieldId = compareFieldId;
	}

	public void setComparator(String comparator) {
		this.comparator = comparator;
	}
}
