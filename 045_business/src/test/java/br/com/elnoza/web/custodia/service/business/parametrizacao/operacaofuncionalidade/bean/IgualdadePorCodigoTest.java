/*
 * Checks the equals and hashCode behaviour that the DAOs' List.contains merging relies on:
 * GrupoFuncionalidade and Operacao compare by codigo alone, and ModuloComplementarEmpresa by
 * numero. The helpers build minimal instances with only the key set, so every other field left
 * null must not affect equality.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarEmpresa;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * As DAOs juntam as linhas repetidas com List.contains: grupos, funcionalidades e operacoes sao
 * iguais pelo codigo, modulos pelo numero.
 */
public class IgualdadePorCodigoTest {

	@Test
	public void grupoEOperacaoIguaisPeloCodigo() {
		List<GrupoFuncionalidade> grupos = new ArrayList<GrupoFuncionalidade>();
		grupos.add(grupo(1, "Movimentacao"));
		// The same codigo 1 with a different nome still matches, so nome takes no part in
		// equality.
		assertTrue(grupos.contains(grupo(1, "outro nome")));
		assertFalse(grupos.contains(grupo(2, "Movimentacao")));

		Operacao operacao = new Operacao();
		operacao.setCodigo(Integer.valueOf(5));
		Operacao mesma = new Operacao();
		// setCodigo(5) autoboxes to an Integer, so both objects hold equal codigos built in two
		// different ways.
		mesma.setCodigo(5);
		assertTrue(operacao.equals(mesma));
		// Equal objects must share a hash code, or a hash-based collection would keep both of
		// them.
		assertTrue(operacao.hashCode() == mesma.hashCode());
	}

	@Test
	public void moduloIgualPeloNumero() {
		List<ModuloComplementarEmpresa> modulos = new ArrayList<ModuloComplementarEmpresa>();
		modulos.add(modulo(2));
		assertTrue(modulos.contains(modulo(2)));
		assertFalse(modulos.contains(modulo(3)));
		// A bare ModuloComplementar with no numero does not equal a company module whose numero is
		// 2.
		assertFalse(new ModuloComplementar().equals(modulo(2)));
	}

	private static GrupoFuncionalidade grupo(int codigo, String nome) {
		GrupoFuncionalidade grupo = new GrupoFuncionalidade();
		grupo.setCodigo(Integer.valueOf(codigo));
		grupo.setNome(nome);
		return grupo;
	}

	private static ModuloComplementarEmpresa modulo(int numero) {
		ModuloComplementarEmpresa modulo = new ModuloComplementarEmpresa();
		// The cast narrows the int to a short; the tests pass only small values such as 2 and 3.
		modulo.setNumero(Short.valueOf((short) numero));
		return modulo;
	}
}
