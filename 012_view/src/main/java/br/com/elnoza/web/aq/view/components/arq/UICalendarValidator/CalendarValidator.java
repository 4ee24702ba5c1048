package br.com.elnoza.web.aq.view.components.arq.UICalendarValidator;

import br.com.elnoza.web.aq.view.components.base.interfaces.common.ICalendar;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * Validador do componente de calendario.
 * 
 *
 */
public class CalendarValidator implements Validator, Serializable {

	/**
	 * Mensagem de erro ao converter a data limite
	 */
	private static final String ERROR_DATE_LIMITE = "conversao da data de limite nao foi possivel";

	/**
	 * Chave do periodo ao ser passado para o mapa de parametros
	 */
	private static final String PERIOD = "period";

	/**
	 * Chave do tipo de calendario ao ser passado para o mapa de parametros
	 */
	private static final String CALENDAR_TYPE = "calendarType";

	/**
	 * Mensagem de erro ao validar no server
	 */
	private static final String ERROR_VALIDATE_CALENDAR = "não é possivel validar o calendario na opção escolhida sem o mapa de parametros";

	/**
	 * Mensagem de erro ao validr no server
	 */
	private static final String ERROR_VALIDATE_CLASS = "classe a ser validada não implementa a interface ICalendar";

	/**
	 * Validador pode acontecer no server ou em ambos
	 */
	private static final String SERVER = "server";

	/**
	 * Validador pode acontecer nos dois lados
	 */
	private static final String BOTH = "both";

	/**
	 * Flag de erro ao validar o o periodo
	 */
	private static final String NOTVALID = "NOTVALID";

	/**
	 * Mensagem de erro ao validar a data final
	 */
	private static final String ERROR_DATE_END = "Erro ao fazer o parse da data final - certifique-se que ela existe (use validacao required) e que obdece o padrão dd/MM/yyyy";

	/**
	 * Mensagem de erro ao validr a data inicial
	 */
	private static final String ERROR_DATE_START = "Erro ao fazer o parse da data inicial - certifique-se que ela existe (use validacao required) e que obdece o padrão dd/MM/yyyy";

	/**
	 * Flag indicando que a validação está ok.
	 */
	private static final String DATE_VALID = "VALID";

	/**
	 * Flag indicando que a data final é maior que a data máxima permitida.
	 */
	private static final String DATE_END = "END";

	/**
	 * Flag indicando que a data inicia é menor que a data mínima permitida.
	 */
	private static final String DATE_START = "START";

	/**
	 * Flag indicando que a data inicial é menor que a inicial permitida e a
	 * data final maior que a data final permitida.
	 */
	private static final String DATE_START_END = "START-END";

	/**
	 * Formato da data a ser aplicada a Mascara de validacoes.
	 * 
	 */
	private static final String DD_MM_YYYY = "dd/MM/yyyy";

	/**
	 * Mensagem de erro a ser apresentada caso ocorra erro na validação da data.
	 * 
	 */
	private static final String MESSAGE_ERROR_DATE = "erro ao fazer o parse da data. Certifique-se que o calendario retorna a data no formato dd/MM/yyyy";

	private static Logger logger = Logger.getLogger(CalendarValidator.class
			.getName());

	/**
	 * Metodo que valida se o campo é somente requerido.
	 * 
	 * @return Retorna TRUE se o campo foi requerido e FALSE se nao possui valor
	 */
	public boolean validateRequired(String submittedValue) {

		if (submittedValue != null && !submittedValue.equals("")) {
			return java.lang.Boolean.TRUE;
		} else {
			return java.lang.Boolean.FALSE;
		}
	}

	/**
	 * Metodo que valida se a data a ser informada é valida.
	 * 
	 * @return Retorna TRUE se a data foi preenchida corretamente e FALSE se
	 *         nao.
	 */
	public boolean validateDate(String submittedValue) {
		Date submittedDate = null;

		// Non-lenient parsing rejects rolled-over values such as "31/02/2024" instead of turning
		// them into a date in March.
		SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY);
		sdf.setLenient(false);

		// verifica o submitted value (de fora)

		try {
			// A null value throws NullPointerException here, not ParseException, so callers must
			// not pass null.
			submittedDate = sdf.parse(submittedValue);
		} catch (ParseException e) {
			return java.lang.Boolean.FALSE;
		}

		// garante dia (acaso wraping invalido)
		try {
			// Reached only after the strict parse succeeded, so the split always yields day, month
			// and year; month is zero-based in Calendar, so "31/12/2024" sets month 11.
			String[] date = submittedValue.split("/");
			Calendar cal = GregorianCalendar.getInstance();
			cal.setLenient(false);
			cal.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1,
					Integer.parseInt(date[0]));
		} catch (Exception e) {
			return java.lang.Boolean.FALSE;
		}

		return java.lang.Boolean.TRUE;

	}

	/**
	 * Metodo que valida se a data informada está dentro dos limites
	 * estabelecidos. Se estiver ok, retorna VALID, se não retorna DATE_START,
	 * DATE_END ou START-END de acordo com o erro mais proximo.
	 * 
	 * Retornos: - DATE_VALID para houve tudo ok - DATE_START e DATE_END para
	 * qualquer estrapolmento de limites - DATE_START_END para estrapolamento
	 * simultaneo (ja que limites pode ser preenchidos em ambos os casos) -
	 * retornar null em caso de erro na conversao da data (string->objeto date -
	 * verificar se a variavel data foi preenchida corretamente e seguiu o
	 * padrão dd/MM/yyyy)
	 * 
	 * 
	 * 
	 */
	public String validateLimits(String submittedValue, String startLimit,
			String endLimit) {
		Date startLimitDate = null;
		Date endLimitDate = null;
		Date submittedDate = null;

		// This parser is lenient, so "32/01/2024" is accepted as 01/02/2024 and is then checked
		// against the limits as that date.
		SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY);

		try {
			submittedDate = sdf.parse(submittedValue);
		} catch (ParseException e) {
			logger.log(Level.SEVERE, MESSAGE_ERROR_DATE);
			return null;
		}

		// A limit that fails to parse stays null and that side is simply not checked; a null limit
		// string throws NullPointerException instead.
		try {
			startLimitDate = sdf.parse(startLimit);
		} catch (ParseException e) {
			logger.log(Level.INFO, ERROR_DATE_LIMITE);
		}

		try {
			endLimitDate = sdf.parse(endLimit);
		} catch (ParseException e) {
			logger.log(Level.INFO, ERROR_DATE_LIMITE);
		}

		// teste nos limites

		if (startLimitDate != null && endLimitDate != null
				&& (submittedDate.before(startLimitDate) || submittedDate.after(endLimitDate))) {
			return DATE_START_END;
		}

		if (startLimitDate != null && submittedDate.before(startLimitDate)) {
			return DATE_START;
		}
		if (endLimitDate != null && submittedDate.after(endLimitDate)) {
			return DATE_END;
		}

		return DATE_VALID;

	}

	/**
	 * Metodo que valida se o periodo informado está ok.
	 * 
	 * @param begin
	 *            <b>String com a data inicial do periodo (formato dd/MM/yyyy).
	 * @param end
	 *            <b>String com a data final do periodo (formato dd/MM/yyyy).
	 * @return Retorna VALID se estiver ok, e retorna NOTVALID se houve algum
	 *         erro
	 */
	public String validatePeriod(String begin, String end) {

		Date beginDate = null;
		Date endDate = null;

		// Lenient parsing, as in validateLimits; only the order of the two dates is checked here.
		SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY);

		// converte inicio do periodo
		try {
			beginDate = sdf.parse(begin);
		} catch (ParseException e) {
			logger.log(Level.SEVERE, ERROR_DATE_START);
			return null;
		}

		// converte final do periodo
		try {
			endDate = sdf.parse(end);
		} catch (ParseException e) {
			logger.log(Level.SEVERE, ERROR_DATE_END);
			return null;
		}

		// agora verifica o problema

		if (endDate.before(beginDate)) {
			return NOTVALID;
		}

		return DATE_VALID;
	}

	/**
	 * Runs only for the server side or for both sides, and checks only the one rule named by the
	 * component's type; a failure is reported by throwing ValidatorException with the component's
	 * message.
	 */
	public void validate(FacesContext context, UIComponent component,
			Object value) {

		UICalendarValidator cVal = null;
		String msg = null;
		String args = null;
		Object father = null;
		ICalendar calendar = null;
		Object sv = null; // submitted value

		String svPeriodBegin = null;
		String svPeriodEnd = null;

		String side = null;
		String type = null;

		Map param = null;

		String calendarType = null;

		String startLimit = null;
		String endLimit = null;

		String val = null;

		if (!(component instanceof UICalendarValidator)) {
			return; // nada aqui...
		}

		cVal = (UICalendarValidator) component;
		msg = cVal.getMessage();
		args = cVal.getParameters();

		// pego o "father"
		// classe que esta recebendo a validacao implementar ICalendar
		// (ou estender este)
		father = cVal.getParent();
		// A parent that is not an ICalendar is only logged; the cast below then throws
		// ClassCastException.
		if (!(father instanceof ICalendar)) {
			logger.log(Level.SEVERE, ERROR_VALIDATE_CLASS);
		}
		calendar = (ICalendar) father;
		sv = calendar.getSubmittedValue();

		side = cVal.getSide();
		// A null side throws NullPointerException here, because the getter only falls back to
		// "both" when no value binding exists.
		if (!(side.equals(BOTH) || side.equals(SERVER))) {
			return; // se nao for para ambos lados, nem valida
			// toda validacao no server nesse caso no blur (validacao inline
			// acontece no decode
		}

		// verifica o tipo de validação

		type = cVal.getType();

		// obtem o tipo de calendario que esta neste FAHTER

		param = calendar.getValidationMap();
		if (param == null) {
			logger.log(Level.SEVERE, ERROR_VALIDATE_CALENDAR);
			return;
			// voltamos para evitar exceptions
		}

		// The map value must be a String, otherwise the cast throws ClassCastException.
		calendarType = (String) param.get(CALENDAR_TYPE);
		if (calendarType == null) {
			logger
					.log(
							Level.SEVERE,
							"mapa de parametros nao informa o tipo do calendario (calendarType) necessario para esse tipo de validação (period)");
			return;
		}

		// no caso agora de tratar calendario do tipo period
		// temos também obter os valores do submitedvalue

		if (calendarType.equals(PERIOD)) {

			// se nao existe sv, nao tem o que fazer
			if (sv == null || sv.equals("")) {
				// nada ainda a validar...
			} else {
				// obtem inicio e final da data submetidas

				String[] periodData = ((String) sv).split("-");

				// A period value that does not split into exactly two parts on "-" leaves both
				// halves null, so the period checks below treat it as empty or unparseable.
				if (periodData.length == 2) {
					svPeriodBegin = periodData[0];
					svPeriodEnd = periodData[1];
				}
			}
		}

		// validação required

		if (type.equals("required")) {

			if (!calendarType.equals(PERIOD)) {
				if (!validateRequired((String) sv)) {
					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}
			} else {

				// For a period both halves must be present; a missing half makes validateRequired
				// return false and raises the error.
				if (!validateRequired(svPeriodBegin)
						|| !validateRequired(svPeriodEnd)) {

					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}
			}
		}

		// validação simples de data

		if (type.equals("date")) {

			// se nao houver campo submentido, nao adianta validar, pois
			// ja teriamos um erro de validacao antes (use required co essa
			// validacao)

			if (sv == null || sv.equals("")) {
				logger
						.log(Level.SEVERE,
								"não é possivel validar a data sem o usuario ter inserido-a - use o REQUIRED validation");
				return;
			}

			if (!calendarType.equals(PERIOD)) {

				if (!validateDate((String) sv)) {
					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}
			} else {

				// A missing half counts as an invalid date, since the guard
				// above checks only the whole submitted value.
				if (svPeriodBegin == null || svPeriodEnd == null
						|| !validateDate(svPeriodBegin) || !validateDate(svPeriodEnd)) {

					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}
			}
		}

		// validacao dos limites

		if (type.equals("limits")) {

			// se nao houver campo submentido, nao adianta validar, pois
			// ja teriamos um erro de validacao antes (use required co essa
			// validacao)
			if (sv == null || sv.equals("")) {
				logger
						.log(Level.SEVERE,
								"não é possivel validar os limites sem o usuario ter inserido data - use o REQUIRED validation");
				return;
			}

			startLimit = (String) param.get("startLimit");
			endLimit = (String) param.get("endLimit");

			if (!calendarType.equals(PERIOD)) {
				String validationFlagLimit = validateLimits((String) sv,
						startLimit, endLimit);
				// em caso de null a data submetida nao pode ser convertida
				if (validationFlagLimit == null) {
					logger.log(Level.SEVERE,
							"não ha parametros suficientes para validar (limits)");
					return;
				}

				if (!validationFlagLimit.equals(DATE_VALID)) {

					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}
			} else {
				if (svPeriodBegin == null || svPeriodEnd == null) {
					return;
				}
				String validationFlagLimits1 = validateLimits(svPeriodBegin,
						startLimit, endLimit);
				String validationFlagLimits2 = validateLimits(svPeriodEnd,
						startLimit, endLimit);

				if (validationFlagLimits1 == null
						|| validationFlagLimits2 == null) {
					// A half that cannot be parsed is skipped silently; the error is raised only
					// when both halves parse and one of them is out of bounds.
					return;
				}

				if (!validationFlagLimits1.equals(DATE_VALID)
						|| !validationFlagLimits2.equals(DATE_VALID)
						) {
					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(
									msg, args, type, context), null));
				}

			}

		}

		// This compares type against "period", the same constant used as the calendarType value.
		if (type.equals(PERIOD)) {

			if (sv == null || sv.equals("")) {
				logger
						.log(Level.SEVERE,
								"não é possivel validar o periodo sem o usuario ter inserido data - use o REQUIRED validation");
				return;
			}

			// A period check on a calendar that is not of period type is logged and ignored.
			if (!calendarType.equals(PERIOD)) {
				logger
						.log(Level.SEVERE,
								"não é possivel validar o periodo sem o usuario ter inserido data - use o REQUIRED validation");
				return;
			}

			val = (svPeriodBegin == null || svPeriodEnd == null) ? null
					: validatePeriod(svPeriodBegin, svPeriodEnd);

			// Null comes back when either half is missing or fails to parse, so an unparseable period passes
			// without raising an error.
			if (val == null) {
				logger.log(Level.SEVERE,
						"não ha parametros suficientes para validar (limits)");
				return;
			}

			if (!val.equals(DATE_VALID)) {

				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, cVal.getErrorMessage(msg,
								args, type, context), null));

			}

		}

	}
}
