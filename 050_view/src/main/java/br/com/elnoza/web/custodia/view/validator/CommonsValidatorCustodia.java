package br.com.elnoza.web.custodia.view.validator;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.arq.UIClientSideValidation.validator.CommonsValidator;
import br.com.elnoza.web.aq.view.util.FacesUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.commons.lang.StringUtils;

/**
 * <b> CommonsValidatorCustodia</b>
 * <p>
 * <p>- Classe Validator Commons Custódia</p>
 * <p>- Validadores comuns entre campos dependentes
 * 
 * </p>
 *
 */
public class CommonsValidatorCustodia extends CommonsValidator {

	private static final long serialVersionUID = 8650971037894012624L;

	private static final String REGEX_REMOCAO_DECIMAIS = ",|\\.";

	/**
	 * Validar valor obrigatorio se outro preenchido.
	 *
	 * @param valor atributo do componente
	 * @param idComponenteVerificar o atributo o componente para comparar
	 * @return true, caso a validação obteve êxito.
	 */
	public boolean validarValorObrigatorioSeOutroPreenchido(String valor, String idComponenteVerificar) {

		boolean result = true;

		try {

			// Each comma-separated id is checked in turn and the loop stops at the first failure,
			// so later ids are skipped once result is false.
			String[] idsComponentesVerificar = StringUtils.split(idComponenteVerificar, ",");
			for (int idxElemento = 0; idxElemento < idsComponentesVerificar.length && result; idxElemento++) {
				String idCompareField = idsComponentesVerificar[idxElemento];
				int idx = -1;
				// An id like "campo[2]" names the child at position 2 of that component; the
				// bracket part is stripped before the component lookup, so only "campo" is
				// searched.
				int idxSelectItemParamInicio = idCompareField.indexOf('[');
				if (idxSelectItemParamInicio > -1) {

					int idxSelectItemParamFim = idCompareField.indexOf(']');

					String idxSelectItem = idCompareField.substring(idxSelectItemParamInicio + 1, idxSelectItemParamFim);

					idx = Integer.parseInt(idxSelectItem);

					idCompareField = idCompareField.substring(0, idxSelectItemParamInicio);
				}

				FacesContext context = FacesUtils.getContext();

				UIComponent component = findComponent(context, idCompareField);

				String valorComponentDependente = CommonsValidator.getUIInputComponentValue(context, component);

				if (idx > -1 && valorComponentDependente != null) {

					List selectItens = component.getChildren();

					String valorSelectItemSelecionado = null;

					// When the component has no children, the compared value becomes this field's
					// own value, so the rule applies only when both fields hold the same text.
					if (selectItens.isEmpty()) {

						valorSelectItemSelecionado = valor;

					} else {

						Object objSelectItem = selectItens.get(idx);

						if (objSelectItem instanceof UISelectItem) {

							UISelectItem selectItem = (UISelectItem) objSelectItem;

							valorSelectItemSelecionado = (String) selectItem.getItemValue();

						} else {

							Object valorItens = ((UISelectItems) objSelectItem).getValue();

							if (valorItens instanceof SelectItem[]) {
								valorItens = Arrays.asList((SelectItem[]) valorItens);
							}
							if (valorItens instanceof List) {
								valorItens = ((List) valorItens).get(idx);
							}

							SelectItem selectItem = (SelectItem) valorItens;

							valorSelectItemSelecionado = (String) selectItem.getValue();
						}
					}

					// The value is required only when the dependent field currently holds the
					// value of the indexed item; any other selection passes.
					if (valorComponentDependente.equals(valorSelectItemSelecionado)) {

						result = StringUtils.isNotEmpty(valor);
					}
				} else {

					// With no bracket index, fails only when the dependent field has text and this
					// value is empty; an empty or null dependent field always passes.
					result = !StringUtils.isNotEmpty(valorComponentDependente) || !StringUtils.isEmpty(valor);
				}
			}

		} catch (Exception exc) {

			BradescoCommonServiceFactory.getLogManager().error(this,
					"Não foi possível validar o campo pois ocorreu um erro não previsto.", exc);
			result = false;
		}

		return result;
	}

	/**
	 * Método responsável em validar se o campo valor inicial é menor ou igual ao campo valor final.
	 *
	 * @param valorFinalParam the valor final param
	 * @param idComponentValorInicial the id component valor inicial
	 * @return true, caso a validação obteve êxito.
	 */
	public boolean validarValorInicialFinal(String valorFinalParam, String idComponentValorInicial) {

		String valorFinal = valorFinalParam;
		boolean result = true;

		try {

			// A null final value counts as zero.
			valorFinal = StringUtils.defaultString(valorFinal, "0");
			// Both commas and dots are removed before parsing, so "1.234,56" becomes 123456; both
			// sides are stripped the same way, so their order is kept only when they share the
			// same number of decimal places.
			valorFinal = valorFinal.replaceAll(REGEX_REMOCAO_DECIMAIS, StringUtils.EMPTY);

			BigDecimal valorFinalBig = new BigDecimal(valorFinal);

			if (idComponentValorInicial != null) {

				FacesContext context = FacesUtils.getContext();

				UIComponent component = findComponent(context, idComponentValorInicial);

				// If the initial field cannot be found, the check passes.
				if (component != null) {

					String valorInicial = StringUtils.defaultString(
							CommonsValidator.getUIInputComponentValue(context, component), "0");

					valorInicial = valorInicial.replaceAll(REGEX_REMOCAO_DECIMAIS, StringUtils.EMPTY);

					BigDecimal valorInicialBig = new BigDecimal(valorInicial);

					result = valorInicialBig.compareTo(valorFinalBig) <= 0;
				}
			}

		} catch (Exception exc) {

			BradescoCommonServiceFactory.getLogManager().error(this,
					"Não foi possível validar o campo pois ocorreu um erro não previsto.", exc);
			result = false;
		}

		return result;
	}

	/**
	 * Find component recursively.
	 *
	 * @param comp the comp
	 * @param clientId the client id
	 * @return uI component
	 */
	private UIComponent findComponentRecursively(UIComponent comp,
			String clientId) {

		UIComponent uiComponent = null;

		// The search compares against the plain component id, not the full client id, and returns
		// the first match in depth-first order.
		if (clientId.equals(comp.getId())) { // may be null
			uiComponent = comp;
		} else if (comp.getChildCount() > 0) {
			Iterator it = comp.getChildren().iterator();
			UIComponent res = null;
			while (it.hasNext()) {
				UIComponent component = (UIComponent) it.next();
				res = findComponentRecursively(component, clientId);
				if (res != null) {
					uiComponent = res;
					break;
				}
			}
		}

		return uiComponent;
	}

	/**
	 * Método responsável em encontrar o componente pelo id do campo.
	 *
	 * @param context the context
	 * @param clientId the client id
	 * @return the ui component
	 */
	public UIComponent findComponent(FacesContext context, String clientId) {

		UIComponent newComp = context.getViewRoot().findComponent(clientId);

		// Falls back to a tree walk when the view root's lookup finds nothing for the given id.
		if (newComp == null) {
			newComp = findComponentRecursively(FacesContext.getCurrentInstance().getViewRoot(), clientId);
		}

		return newComp;
	}

}
