package dravaro.rohitkate;

/**
 * Details of one finished work. Finish_list hands the same extras as Currentwork does to Cdes, so
 * this screen is Cdes.
 */
public class Finish_desc extends Cdes {
}
